// Stands in for Kotlin's CoroutineContext.
package S5

typealias h_2 = kotlin.coroutines.CoroutineContext
