package app.dialogs

/** A search dialog: [actions] receive its query changes. */
class Dialog(val actions: Actions) {
    fun interface Actions {
        fun onQueryChange(query: String)
    }
}
