package world.respect.shared.navigation

/** The Acknowledgement route. */
object Acknowledgement
