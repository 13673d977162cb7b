// Stands in for concurrent-futures' CallbackToFutureAdapter.Resolver (attach = attachCompleter).
package futures

fun interface FutureResolver {
    fun attach(completer: FutureCompleter): Any?
}
