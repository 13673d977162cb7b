package app.navigation

/** What AppNavHost remembers over its nav controller and hands to every route: the Navigator that carries out their commands. */
typealias ReportScreen = Navigator
