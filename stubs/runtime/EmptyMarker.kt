// Stands in for the Compose runtime's Composer.Empty: the value of a slot that holds nothing yet.
package runtime

object EmptyMarker {
    override fun toString() = "Empty"
}
