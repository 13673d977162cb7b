package syncable

/** A repository over a local and a remote source. */
interface Syncable {
    val local: Any
    val remote: Any
}
