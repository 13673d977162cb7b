package app.saveable

/** The registry of the content shown for one key of a saveable holder. */
class KeyRegistry(val source: SaveableRegistry) : StateRegistry by source {
    /** Keeps what this registry saves under key in map; nothing to save removes key. */
    fun saveTo(map: MutableMap<Any?, Any?>, key: Any?) {
        val saved = getAll()
        if (saved.isEmpty()) map.remove(key) else map[key] = saved
    }
}
