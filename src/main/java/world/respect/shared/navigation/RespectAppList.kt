package world.respect.shared.navigation

/** The RespectAppList route. */
object RespectAppList
