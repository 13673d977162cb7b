package itemedit

import androidx.lifecycle.ViewModel
import app.model.Person
import kotlinx.coroutines.flow.MutableStateFlow

class ItemEditViewModel(state: ItemEditUiState, private val store: suspend (Person) -> Unit) : ViewModel() {
    val uiState = MutableStateFlow(state)

    suspend fun save(item: Person) = store(item)
}
