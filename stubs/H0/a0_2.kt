// Stands in for compose-ui's Placeable.PlacementScope: records where each placeable goes.
package H0

class a0_2 {
    /** Each placed placeable with its x and y, in placing order. */
    @JvmField val placed = ArrayList<Triple<b0_2, Int, Int>>()

    /** place(placeable, x, y, zIndex) */
    fun g(placeable: b0_2, x: Int, y: Int, zIndex: Float) { placed.add(Triple(placeable, x, y)) }
}
