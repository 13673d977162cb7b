package app.saveable

import graphics.GraphicsState
import saver.Saver

/** The holder of one rememberSaveable value: registers a provider of its saved form under name. */
class StateTarget(
    var type: Saver,
    var registry: StateRegistry?,
    var name: String?,
    var data: Any?,
    var args: Array<Any?>,
) {
    var graphicsState: GraphicsState? = null

    fun canBeSaved(value: Any?): Boolean = registry?.contains(value) ?: true

    /** Registers the provider with the current registry, if there is one. */
    fun update() {
        val registry = registry ?: return
        check(graphicsState == null) { "already registered" }
        graphicsState = registry.registerProvider(name!!, { type.apply(this, requireNotNull(data) { "Value should be initialized" }) })
    }
}
