package form

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A form whose submit is sent by [send]; its answer is kept for the route to show. */
class FormViewModel(private val send: suspend () -> Any?) : ViewModel() {
    val answer = MutableStateFlow<Any?>(null)

    suspend fun submitForm() { answer.value = send() }
}
