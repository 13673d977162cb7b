// Stands in for runtime-saveable's merged save bodies; kind 2 saves a SaveableStateHolder.
package save

import app.saveable.SaveableStateHolder
import app.saveable.KeyRegistry

class SaveLambda(val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, value: Any?): Any? = when (kind) {
        // The saved values of every key: those kept, and those of the keys shown now.
        2 -> {
            val holder = value as SaveableStateHolder
            val map = LinkedHashMap<Any?, Any?>(holder.values as Map<Any?, Any?>)
            holder.observers.forEach { (key, registry) -> (registry as KeyRegistry).saveTo(map, key) }
            map.ifEmpty { null }
        }
        else -> throw IllegalArgumentException("save kind $kind")
    }
}
