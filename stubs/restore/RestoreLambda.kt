// Stands in for runtime-saveable's merged restore bodies; kind 28 makes a SaveableStateHolder from saved values.
package restore

import app.saveable.SaveableStateHolder

class RestoreLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        28 -> SaveableStateHolder(value as MutableMap<*, *>)
        else -> throw IllegalArgumentException("restore kind $kind")
    }
}
