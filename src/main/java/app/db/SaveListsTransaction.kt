package app.db

/** Saves two lists through the captured store inside one transaction. */
class SaveListsTransaction(private val store: Any?, private val first: Any?, private val second: Any?, completion: Any?) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(transaction: Any?): Any? =
        (store as suspend (List<*>, List<*>) -> Any?)(first as List<*>, second as List<*>)
}
