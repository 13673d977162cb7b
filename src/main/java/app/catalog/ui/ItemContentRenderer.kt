package app.catalog.ui

import runtime.Composer


/** A list item's content: the item, a click hands it to [onItem]. */
class ItemContentRenderer(val kind: Int, val items: List<*>, val onItem: (Any?) -> Any?) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        val item = items[index as Int]
        (composer as Composer).show("Text", item.toString(), { onItem(item) })
    }
}
