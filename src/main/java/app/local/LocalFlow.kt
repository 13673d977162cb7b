package app.local

import app.sources.Source

/** The local side of a source, which also keeps items. */
interface LocalFlow : Source {
    suspend fun store(items: List<Any?>)
}
