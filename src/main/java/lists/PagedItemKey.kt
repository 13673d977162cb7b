package lists

/** The key of a paged item: [key] of its index and the item loaded there (null while not loaded). */
class PagedItemKey(val kind: Int, val key: (Int, Any?) -> Any, val items: n2.b_2<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items.peek(index))
}
