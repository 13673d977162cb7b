// Stands in for the Compose runtime's top-level helpers (state, effects, collectAsState, updateChangedFlags) on the stand-in composer.
package V

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import runtime.Composer
import runtime.EmptyMarker
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object p_2 {
    /** updateChangedFlags: the stand-in composer reads changed bits as given. */
    @JvmStatic fun D(flags: Int): Int = flags

    @JvmStatic fun <T> v(value: T): MutableState<T> = mutableStateOf(value)

    /** StateFlow.collectAsState: the state reads the flow's current value. */
    @JvmStatic fun <T> m(flow: StateFlow<T>, context: Any?, c: Composer, changed: Int): State<T> =
        object : State<T> { override val value: T get() = flow.value }

    /** Flow.collectAsState(initial): a remembered state the flow's values are collected into until its group leaves. */
    @JvmStatic fun <T> l(flow: Flow<T>, initial: T?, context: Any?, c: Composer, changed: Int, defaults: Int): State<T?> = keep(c, c.changedInstance(flow), {
        val state = mutableStateOf(initial)
        state to c.scope.launch { flow.collect { state.value = it } }
    }) { it.second.cancel() }.first

    /** LaunchedEffect(key, block): starts block when key changes, cancelling the one before, and cancels it when its group leaves. */
    @JvmStatic fun f(c: Composer, block: Function2<Any?, Any?, Any?>, key: Any?) {
        keep(c, c.changed(key), { c.scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { block(this, it) } } }, Job::cancel)
    }

    /** remember(keys) { start() } in a RememberObserver: stop hears of the value when the keys change ([fresh]) or its group leaves. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> keep(c: Composer, fresh: Boolean, start: () -> T, stop: (T) -> Unit): T {
        val held = c.rememberedValue()
        if (!fresh && held !== EmptyMarker) return (held as Kept<T>).value
        (held as? RememberObserver)?.onForgotten()
        return Kept(start(), stop).also { c.updateRememberedValue(it) }.value
    }

    private class Kept<T>(val value: T, val stop: (T) -> Unit) : RememberObserver {
        override fun onRemembered() {}
        override fun onForgotten() = stop(value)
        override fun onAbandoned() {}
    }

    /** rememberCoroutineScope: the composition's own scope. */
    @JvmStatic fun o(c: Composer): CoroutineScope = c.scope

    /** Updater.set on a layout node: the stand-in keeps no layout nodes. */
    @JvmStatic fun B(c: Composer, setter: Any?, value: Any?) {}
}
