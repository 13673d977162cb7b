package world.respect.shared.navigation

/** The Report route. */
object Report
