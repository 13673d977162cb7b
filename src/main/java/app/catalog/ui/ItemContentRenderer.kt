package app.catalog.ui

import V.I_2

/** A list item's content: the item, a click hands it to [onItem]. */
class ItemContentRenderer(val kind: Int, val items: List<*>, val onItem: (Any?) -> Any?) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        val item = items[index as Int]
        (composer as I_2).show("Text", item.toString(), { onItem(item) })
    }
}
