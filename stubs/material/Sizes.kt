// Stands in for material3's dialog sizes (dp): MIN_HEIGHT is the least height of a dialog body.
package material

object Sizes {
    @JvmField val MIN_HEIGHT: Float = 48f
}
