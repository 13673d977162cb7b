package world.respect.shared.navigation

/** The GetStartedScreen route. */
object GetStartedScreen
