package app.ui.person

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import world.respect.datalayer.school.model.Person

/** Holds the person being edited; an edit replaces the shown person. */
class PersonStore(initial: PersonState) {
    val personState = MutableStateFlow(initial)
    val uiState: StateFlow<PersonState> get() = personState

    fun onEntityChanged(person: Person) = personState.update { PersonState(person) }
}
