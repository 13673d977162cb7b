// Stands in for an unnamed library transfer: runs the captured transfer block from source to sink.
package app.transfer

@Suppress("UNCHECKED_CAST")
suspend fun runTransfer(source: Any?, block: Any?, sink: Any?, scope: Any?): Any? =
    (block as suspend (Any?, Any?, Any?) -> Any?)(source, sink, scope)
