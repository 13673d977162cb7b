// Stands in for runtime-saveable's rememberSaveable on the stand-in composer, with its auto saver (values are saved as they are).
package g0

import app.saveable.SaveableStateLocals
import app.saveable.StateRegistry
import app.saveable.StateTarget
import app.saveable.StateUpdateTask
import runtime.Composer
import saver.Saver

object l_2 {
    private val autoSaver = Saver(0, { _, value -> value }, { it })

    /**
     * Restores the value saved under the composer's compound key in the registry in scope (else init), registers
     * its provider there until its group leaves, and re-registers it when the registry or key changes.
     */
    @JvmStatic fun c(inputs: Array<Any?>, init: () -> Any?, c: Composer): Any? {
        val registry = c.consume(SaveableStateLocals.registry) as StateRegistry?
        val key = c.compoundKeyHash.toString(36)
        val target = V.p_2.keep(c, false, {
            StateTarget(autoSaver, registry, key, registry?.consumeValue(key) ?: init(), inputs).apply { update() }
        }) { it.graphicsState?.decRef() }
        val value = if (target.args.contentEquals(inputs)) target.data else init()
        StateUpdateTask(target, autoSaver, registry, key, value, inputs)()
        return value
    }
}
