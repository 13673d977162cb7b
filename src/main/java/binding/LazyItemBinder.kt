package binding

/** The key of the item at an index: [keyOf] of that item. */
class LazyItemBinder(val kind: Int, val keyOf: (Any?) -> Any?, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}
