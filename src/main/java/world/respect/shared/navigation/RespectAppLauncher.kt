package world.respect.shared.navigation

/** The RespectAppLauncher route. */
object RespectAppLauncher
