/*
 * Holds the templates screen's state and its navigation events. The templates flow is collected in
 * viewModelScope by a UiEventHandler bound to this model, and the collection ends when the model
 * is cleared.
 */
package app.reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts.UiEventHandler
import app.resource.Resource
import channels.EventChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TemplatesViewModel(templates: Flow<Resource<*>>) : ViewModel() {
    data class UiState(val templates: Resource<*>? = null)

    val uiState = MutableStateFlow(UiState())

    /** Navigation events for the screen. */
    val events = EventChannel<Any?>()

    init {
        viewModelScope.launch { templates.collect(UiEventHandler(12, this@TemplatesViewModel)) }
    }
}
