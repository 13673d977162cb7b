// Stands in for Compose's ContentDrawScope: its draw state (size, draw context) and drawContent().
package drawing

import graphics.GraphicsState

interface DrawScope {
    val drawState: DrawState

    fun drawContent()

    interface DrawState {
        fun size(): Long
        val context: GraphicsState
    }
}
