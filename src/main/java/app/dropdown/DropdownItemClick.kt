package app.dropdown

import V.T_2

/** A dropdown item's click: hands its item on and closes the menu. */
class DropdownItemClick(val onItemSelected: d6.c_2, val item: Any?, val itemState: T_2<*>, val kind: Int) : d6.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        onItemSelected(item)
        (itemState as T_2<Boolean>).value = false
        return Unit
    }
}
