// Stands in for the Compose runtime's Composer.Empty under another name.
package composition

object RememberMarker {
    @JvmField val EMPTY: Any = runtime.EmptyMarker
}
