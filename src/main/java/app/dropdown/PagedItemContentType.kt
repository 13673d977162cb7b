package app.dropdown

/** The content type of a paged item, by its index; none without a [contentType]. */
class PagedItemContentType(val contentType: ((Int) -> Any?)?, val items: n2.b_2<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType?.invoke(index)
}
