package world.respect.shared.navigation

/** The OtherOption route. */
object OtherOption
