/*
 * Holds a subject screen's top bar state and its list state. On creation, it first hands
 * topBarState to BaseViewModel's showTitle. It then collects the subject flow in viewModelScope
 * with a UiEventHandler bound to this model, so that collection ends when the model is cleared.
 */
package app.subject

import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.resource.Resource
import app.steps.StepItem
import app.topbar.TopBarState
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SubjectViewModel(subject: Flow<Resource<SubjectResponse>>) : BaseViewModel() {
    data class UiState(
        val subjectTags: List<Any?> = emptyList(),
        val subjectPages: List<Any?> = emptyList(),
        val recentPages: List<Any?> = emptyList(),
        val currentQuestions: List<Any?> = emptyList(),
        val questionSteps: List<StepItem> = emptyList(),
    )

    val topBarState = MutableStateFlow(TopBarState())
    val uiState = MutableStateFlow(UiState())

    init {
        showTitle(topBarState)
        viewModelScope.launch { subject.collect(UiEventHandler(22, this@SubjectViewModel)) }
    }
}
