// Stands in for the Compose runtime's CompositionLocalProvider and DisposableEffect on the stand-in composer.
package runtime

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver

object Effects {
    /** Runs content with values provided to it. */
    @JvmStatic fun provideLocals(values: Array<ProvidedValue<*>>, content: Any?, c: Composer, changed: Int) =
        c.provide(values) { c.content(content) }

    /**
     * DisposableEffect(key): runs effect when key is new, once the pass has disposed the groups that left, and disposes its
     * result when key changes or the group leaves.
     */
    @JvmStatic fun launchedEffect(key: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, c: Composer) {
        val fresh = c.changed(key)
        val held = c.rememberedValue()
        if (fresh || held === EmptyMarker) {
            (held as? RememberObserver)?.onForgotten()
            val observer = object : RememberObserver {
                var result: DisposableEffectResult? = null
                override fun onRemembered() { result = effect(DisposableEffectScope()) }
                override fun onForgotten() { result?.dispose() }
                override fun onAbandoned() {}
            }
            c.updateRememberedValue(observer)
            c.remembering(observer)
        }
    }
}
