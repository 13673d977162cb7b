package world.respect.shared.navigation

/** The HowPasskeyWorks route. */
object HowPasskeyWorks
