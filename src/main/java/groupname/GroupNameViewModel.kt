/*
 * Holds the typed group name; saveGroupName passes its current value to store.
 */
package groupname

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class GroupNameViewModel(private val store: suspend (String) -> Unit) : ViewModel() {
    val name = MutableStateFlow("")

    suspend fun saveGroupName() = store(name.value)
}
