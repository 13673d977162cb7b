package rowkeys

/** The key of a row item: the item itself. */
class RowKeyProvider(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?) = item
}
