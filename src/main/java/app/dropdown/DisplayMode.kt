package app.dropdown

/** How a sheet's items are shown. */
enum class DisplayMode { BOTTOM_SHEET }
