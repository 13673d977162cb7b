// Stands in for kotlin.coroutines.Continuation under the name the pointer blocks use.
package continuations

typealias ContinuationRef = kotlin.coroutines.Continuation<Any?>
