package app.statistics

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The statistics screen's view model; [uiState] is what the screen shows. */
class StatisticsViewModel : BaseViewModel() {
    val uiState = MutableStateFlow<Any?>(null)
}
