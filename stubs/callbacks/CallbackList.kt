// Stands in for a list of callbacks with their arguments.
package callbacks

class CallbackList(val entries: MutableList<Any?>)
