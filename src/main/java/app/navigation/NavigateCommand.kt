package app.navigation

class NavigateCommand(
    val route: Any,
    val popUpTo: Any? = null,
    val popUpToInclusive: Boolean = false,
    val clearBackStack: Boolean = false,
    id: Long = nextId(),
) : NavCommand(id) {
    /** The compiled default-argument form: only the route is given. */
    constructor(route: Any, popUpTo: Any?, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(route, popUpTo)
}
