package content

/** The content type of the item at an index: none, as with items(list) and no contentType. */
class ContentTypeProvider(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
