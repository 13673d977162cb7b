package gridkeys

/** The key of a grid item: the item itself. */
class GridKeyProvider(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?) = item
}
