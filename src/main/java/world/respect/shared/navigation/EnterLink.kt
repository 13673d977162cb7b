package world.respect.shared.navigation

/** The EnterLink route. */
object EnterLink
