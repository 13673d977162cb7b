// Stands in for the Compose runtime's Composer.Empty under the name the saveable holder reads.
package runtime

object ComposerDefaults {
    @JvmField val EMPTY = EmptyMarker
}
