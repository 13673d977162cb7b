/*
 * Holds group content, which stays empty until loadGroupContentData replaces it with what load
 * returns.
 */
package groupcontent

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class GroupContentViewModel(private val load: suspend () -> List<Any?>) : ViewModel() {
    val content = MutableStateFlow<List<Any?>>(emptyList())

    suspend fun loadGroupContentData() {
        content.value = load()
    }
}
