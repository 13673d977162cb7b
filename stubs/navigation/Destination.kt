// Stands in for navigation's NavDestination: its route and the name of the navigator that shows it.
package navigation

class Destination(val route: String?, val navigatorName: String)
