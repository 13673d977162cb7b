package app.ui

import app.navigation.LoginScreen

/** The app's top-level destinations, where no back button shows. */
object Destinations {
    class TopLevel(val route: String?)

    val topLevel: List<TopLevel> = listOf(TopLevel(LoginScreen::class.qualifiedName))
}
