package viewmodel

import dataload.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import world.respect.datalayer.school.model.Indicator

/** Holds the indicator being edited; an edit replaces the shown indicator. */
class ViewStore(initial: ViewState = ViewState()) {
    val uiState = MutableStateFlow(initial)

    fun onEntityChanged(indicator: Indicator) = uiState.update { it.copy(entity = Success(indicator)) }
}
