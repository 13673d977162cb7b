package world.respect.shared.navigation

/** The ClazzList route. */
object ClazzList
