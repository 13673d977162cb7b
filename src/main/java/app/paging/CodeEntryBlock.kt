package app.paging

import app.navigation.HomeRoute
import app.navigation.NavigateCommand

/** After a sign-in, goes home with nothing left to go back to. */
class CodeEntryBlock(private val viewModel: CodeEntryViewModel, completion: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = viewModel.navCommandFlow.emit(NavigateCommand(HomeRoute, clearBackStack = true))
}
