package app.dropdown

import runtime.Composer


/** A dropdown item's text: [itemContent] showing [item]. */
class DropdownItemLambda(val item: Any?, val itemContent: ItemLabel, val depth: Int, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = itemContent(item, p1 as Composer, 0)
}
