package navigation

// Routes that only the nav graph registers: each object is named for the screen its entry there shows.
object HistoryRoute
object DetailsRoute
object StatisticsRoute
object AboutRoute
object OverviewRoute
object GroupContentRoute
