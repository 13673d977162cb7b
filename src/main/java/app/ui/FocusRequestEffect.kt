package app.ui

import androidx.compose.runtime.MutableState


/** Asks for the search field's focus once while search shows; hiding search allows it again. */
class FocusRequestEffect(val showSearch: Boolean, val focusRequester: o0.n_2, val focusRequested: MutableState<*>, val unused: Any?) :
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val requested = focusRequested as MutableState<Any?>
        if (showSearch && requested.value != true) {
            focusRequester.requestFocus()
            requested.value = true
        } else if (!showSearch) {
            requested.value = false
        }
        return Unit
    }
}
