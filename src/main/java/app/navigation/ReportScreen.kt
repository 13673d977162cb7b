package app.navigation

/** Carries out navigation commands on [navController]; a command already handled (by id) is skipped. */
class ReportScreen(val navController: h2.A_2) {
    var lastCommandId: Long = 0

    fun execute(command: NavCommand) {
        if (command.id <= lastCommandId) return
        lastCommandId = command.id
        when (command) {
            is NavigateCommand -> navController.navigate(command.route, command.popUpTo, command.popUpToInclusive, command.clearBackStack)
            is BackCommand -> navController.b()
        }
    }
}
