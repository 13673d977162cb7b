// Stands in for the merged onDispose bodies: a saveable holder's key leaving (1), a navigator's entry leaving (2).
package binding

import androidx.compose.runtime.DisposableEffectResult
import app.saveable.StateRegistry

class DisposableHandle(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        if (kind == 1) {
            // What the key's registry saves is kept for it, unless another registry took the key.
            val holder = first as g0.e_2
            val registry = third as StateRegistry
            if (holder.l.remove(second) === registry) (registry as app.saveable.KeyRegistry).saveTo(holder.k, second)
        } else {
            (third as MutableList<Any?>).remove(second)
        }
    }
}
