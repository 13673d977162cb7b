package app.navigation

data class NavigateCommand(
    val route: Route,
    val popUpTo: Route? = null,
    val popUpToInclusive: Boolean = false,
    val clearBackStack: Boolean = false,
    override val id: Long = NavCommand.nextId(),
) : NavCommand()
