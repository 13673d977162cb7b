/*
 * Keeps group picture state in a mutable flow; saveGroupPicture hands the given person to store
 * and leaves that state unchanged.
 */
package grouppicture

import androidx.lifecycle.ViewModel
import app.model.Person
import kotlinx.coroutines.flow.MutableStateFlow

class GroupPictureViewModel(state: GroupPictureUiState, private val store: suspend (Person) -> Unit) : ViewModel() {
    val uiState = MutableStateFlow(state)

    suspend fun saveGroupPicture(person: Person) = store(person)
}
