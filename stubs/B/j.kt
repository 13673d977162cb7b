// Stands in for compose-foundation's LazyListScope: keeps the items a list builder adds, to be shown on the stand-in composer.
package B

import runtime.Composer

open class j {
    class Item(@JvmField val key: Any?, @JvmField val contentType: Any?, @JvmField val content: Any?, @JvmField val index: Int?)

    @JvmField val items = ArrayList<Item>()

    /** items(count, key, contentType, itemContent) */
    fun o(count: Int, key: ((Int) -> Any)?, contentType: ((Int) -> Any?)?, itemContent: Any?) {
        for (index in 0 until count) items.add(Item(key?.invoke(index), contentType?.invoke(index), itemContent, index))
    }

    /** Shows every item in order, each as an "Item" group with its content inside. */
    fun show(c: Composer) = items.forEach { item ->
        c.show("Item", attrs = mapOf("key" to item.key)) {
            if (item.index == null) c.content(item.content, this) else c.content(item.content, this, item.index)
        }
    }

    companion object {
        /** item(key, contentType, content) with the defaults in mask. */
        @JvmStatic fun n(scope: j, key: Any?, content: Any?, mask: Int) { scope.items.add(Item(key, null, content, null)) }
    }
}
