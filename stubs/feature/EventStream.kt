// Stands in for an unnamed library stream: hands each event or the error to its subscribers.
package feature

class EventStream {
    private val subscribers = ArrayList<Pair<(Any?) -> Any?, (Any?) -> Any?>>()

    fun subscribe(onEvent: (Any?) -> Any?, onError: (Any?) -> Any?): Any? {
        subscribers += onEvent to onError
        return subscribers.size
    }

    fun send(event: Any?) = subscribers.forEach { it.first(event) }
}
