package world.respect.shared.navigation

/** The AccountList route. */
object AccountList
