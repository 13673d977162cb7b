package form

import androidx.lifecycle.ViewModel

class FormViewModel(private val send: suspend () -> Unit) : ViewModel() {
    suspend fun submitForm() = send()
}
