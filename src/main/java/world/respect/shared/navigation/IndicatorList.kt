package world.respect.shared.navigation

/** The IndicatorList route. */
object IndicatorList
