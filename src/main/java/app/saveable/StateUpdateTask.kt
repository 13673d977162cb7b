/*
 * Moves a new saver, registry, name, data and args into a StateTarget. A registry that is a
 * different object, or a name that is not equal, marks the current graphicsState as stale. Only
 * then is that entry released with decRef, cleared and rebuilt by update().
 */
package app.saveable

import saver.Saver

class StateUpdateTask(
    val target: StateTarget,
    val type: Saver,
    val registry: StateRegistry?,
    val name: String?,
    val data: Any?,
    val args: Array<Any?>,
) : () -> Unit {
    override fun invoke() {
        target.apply {
            var invalidateGraphicsState = false

            // The registry is compared by identity and the name by equality.
            if (registry !== this@StateUpdateTask.registry) {
                registry = this@StateUpdateTask.registry
                invalidateGraphicsState = true
            }

            if (name != this@StateUpdateTask.name) {
                name = this@StateUpdateTask.name
                invalidateGraphicsState = true
            }

            type = this@StateUpdateTask.type
            data = this@StateUpdateTask.data
            args = this@StateUpdateTask.args

            // A changed registry or name requires the existing registration to be redone.
            val entry = graphicsState
            // With no existing entry, the change flag alone does nothing and update() is not
            // called.
            if (entry != null && invalidateGraphicsState) {
                entry.decRef()
                graphicsState = null
                update()
            }
        }
    }
}
