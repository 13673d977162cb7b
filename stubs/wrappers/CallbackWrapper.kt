// Stands in for compose-foundation's one-argument drag-end lambda that calls a no-argument callback.
package wrappers

class CallbackWrapper(kind: Int, val callback: () -> Any?) : (Any?) -> Any? {
    override fun invoke(change: Any?): Any? = callback()
}
