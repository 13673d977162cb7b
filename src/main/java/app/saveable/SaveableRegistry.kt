package app.saveable

import graphics.GraphicsState

/** A registry of saveable state: values restored from a saved map, and providers of the values to save. */
class SaveableRegistry(restored: Map<*, *>?, private val supported: (Any?) -> Any?) : StateRegistry {
    private val restored = HashMap<String, List<Any?>>().apply {
        restored?.forEach { (key, values) -> put(key as String, values as List<Any?>) }
    }
    private val providers = HashMap<String, MutableList<() -> Any?>>()

    override fun contains(key: Any?): Boolean = supported(key) as Boolean

    /** Hands out the restored values of key one at a time. */
    override fun consumeValue(key: String): Any? {
        val values = restored.remove(key) ?: return null
        if (values.size > 1) restored[key] = values.subList(1, values.size)
        return values.firstOrNull()
    }

    override fun registerProvider(key: String, provider: () -> Any?): GraphicsState {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        providers.getOrPut(key) { ArrayList() }.add(provider)
        return object : GraphicsState {
            override fun decRef() {
                val list = providers[key] ?: return
                list.remove(provider)
                if (list.isEmpty()) providers.remove(key)
            }
        }
    }

    /** What to save: the restored values not yet consumed and every provider's current value. */
    override fun getAll(): Map<String, List<Any?>> {
        val map = HashMap<String, List<Any?>>(restored)
        providers.forEach { (key, list) ->
            val values = list.map { provider ->
                provider().also { check(it == null || contains(it)) { "$it cannot be saved" } }
            }
            if (values.size > 1 || values[0] != null) map[key] = values
        }
        return map
    }
}
