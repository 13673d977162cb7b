package itemedit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Person
import app.ui.person.PersonState
import app.ui.person.PersonStore
import dataload.NoDataLoadedState
import dataload.SchoolRef
import dataload.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import school.repo.PersonRepo
import kotlinx.datetime.Clock
import java.util.UUID

class ItemEditViewModel(state: ItemEditUiState, private val store: suspend (Person) -> Unit) : ViewModel() {
    val uiState = MutableStateFlow(state)

    /** The person editor's store: what it holds is the item saved. */
    val personStore = PersonStore(PersonState(state.item))

    init {
        viewModelScope.launch { personStore.personState.collect { uiState.value = ItemEditUiState(it.person) } }
    }

    /** Edits the person [id] of [repo] (a new person when null) and saves to it. */
    constructor(id: String?, repo: PersonRepo?) : this(
        ItemEditUiState(if (id == null) Success(Clock.System.now().let { Person(UUID.randomUUID().toString(), "", "", null, it, it) }) else NoDataLoadedState(NoDataLoadedState.Reason.NOT_FOUND)),
        { repo?.store(listOf(it)) },
    ) {
        if (id != null && repo != null) viewModelScope.launch { personStore.personState.value = PersonState(repo.findByGuid(SchoolRef(), id)) }
    }

    suspend fun save(item: Person) = store(item)
}
