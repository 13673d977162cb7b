package app.state

/** How the top bar is coloured: from the colour scheme, or see-through. */
enum class TopBarStyle { STANDARD, TRANSPARENT }
