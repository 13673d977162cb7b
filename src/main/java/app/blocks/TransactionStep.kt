package app.blocks

/** One step of a transaction: the captured write run with its two values. */
class TransactionStep(private val write: Any?, private val first: Any?, private val second: Any?, completion: Any?) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(transaction: Any?): Any? = (write as suspend (Any?, Any?) -> Any?)(first, second)
}
