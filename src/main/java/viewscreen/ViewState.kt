package viewscreen

import people.Person

data class ViewState(val person: Person? = null) {
    companion object {
        /** The compiled copy(): only person is given. */
        @JvmStatic
        fun copyOf(state: ViewState, person: Person?, marker: Any?, defaults: Int): ViewState = state.copy(person = person)
    }
}
