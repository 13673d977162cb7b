// Stands in for a Compose snapshot object released before it is collected.
package snapshots

fun interface Releasable {
    fun release(flags: Int)
}
