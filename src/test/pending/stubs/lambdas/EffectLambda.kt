// Stands in for runtime-saveable's merged effect bodies; kind 9 is the DisposableEffect of SaveableStateProvider.
package lambdas

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.saveable.SaveableStateHolder
import app.saveable.SlotKeyPolicy

class EffectLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (kind) {
        // While the key's content is shown its registry is the live one; when it leaves, what the
        // registry saves is kept for the key.
        9 -> {
            val holder = first as SaveableStateHolder
            val registry = third as SlotKeyPolicy
            require(!holder.observers.containsKey(second)) { "Key $second was used multiple times" }
            holder.values.remove(second)
            holder.observers[second] = registry
            scope.onDispose {
                if (holder.observers.remove(second) === registry) registry.saveTo(holder.values as MutableMap<Any?, Any?>, second)
            }
        }
        else -> throw IllegalArgumentException("effect kind $kind")
    }
}
