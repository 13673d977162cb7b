// Stands in for an unnamed library callback lambda: prints each event it is handed.
package store

class StoreCallbacks(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = println(event)
}
