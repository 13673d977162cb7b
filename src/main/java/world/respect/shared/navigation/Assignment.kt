package world.respect.shared.navigation

/** The Assignment route. */
object Assignment
