package app.pipeline

/** A repository and the source it loads from. */
class Pipeline(val repository: Lazy<Any>, val source: Source) {
    data class Source(val id: String)
}
