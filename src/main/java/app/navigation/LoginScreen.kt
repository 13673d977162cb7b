package app.navigation

/** The login route, where the app starts. */
object LoginScreen
