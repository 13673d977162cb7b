// Stands in for a callback paired with its argument.
package callbacks

class CallbackPair(val callback: Callback, val argument: Any?) {
    fun interface Callback {
        fun call(input: Any?, argument: Any?)
    }
}
