// Stands in for compose-foundation's drag detector choice to await the touch slop before a drag starts.
package gestures

object Orientations {
    val PRIMARY: () -> Boolean = { true }
}
