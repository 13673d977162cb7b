// Stands in for Compose's Recomposer read observer: records each value read.
package runtime

fun interface Sink {
    fun record(value: Any?)
}
