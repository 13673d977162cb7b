package app.dropdown

import androidx.compose.runtime.MutableState


/** A dropdown item's click: hands its item on and closes the menu. */
class DropdownItemClick(val onItemSelected: (Any?) -> Any?, val item: Any?, val itemState: MutableState<*>, val kind: Int) : d6.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        onItemSelected(item)
        (itemState as MutableState<Boolean>).value = false
        return Unit
    }
}
