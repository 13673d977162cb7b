// Stands in for the Compose runtime's rememberComposableLambda.
package f0

import lambdas.ComposeLambda
import runtime.Composer
import runtime.EmptyMarker

object g_2 {
    /** Remembers one ComposeLambda per call site and hands it the current block. */
    @JvmStatic fun d(key: Int, block: Any?, c: Composer): ComposeLambda {
        val held = c.rememberedValue()
        if (held === EmptyMarker) return ComposeLambda(key, block, true).also { c.updateRememberedValue(it) }
        return (held as ComposeLambda).also { it.block = block }
    }
}
