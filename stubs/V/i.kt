// Stands in for the Compose runtime's Composer.Companion, whose a is the Empty marker.
package V

object i {
    @JvmField val a: Any = runtime.EmptyMarker
}
