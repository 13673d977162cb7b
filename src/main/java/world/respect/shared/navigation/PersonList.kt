package world.respect.shared.navigation

/** The PersonList route. */
object PersonList
