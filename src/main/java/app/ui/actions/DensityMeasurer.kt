/*
 * Fits two different calls into one three-argument function type over an untyped receiver. One
 * call starts a drag with a density-aware decoration for a FocusHost view. The other starts a
 * RequestHandler's suspend handling of a Request on a continuation the caller supplies.
 */
package app.ui.actions

import android.content.res.Resources
import android.view.View
import androidx.compose.ui.unit.Density
import dragdrop.DragDecorationBuilder
import geometry.PackedSize
import handlers.RequestHandler
import requests.Request
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class DensityMeasurer(
    private val receiver: Any?
) : (Any?, Any?, Any?) -> Any? {
    // Fixed at construction, so the first branch is never selected
    private val functionIndex = 1

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (this.functionIndex) {
        0 -> kotlin.run {
            val transferData = p1 as Nothing?
            val size = (p2 as PackedSize).packedValue
            @Suppress("UNCHECKED_CAST")
            val drawDecoration = p3 as (Any?) -> Any?
            val view: View = receiver as FocusHost
            val resources: Resources = view.context.resources
            // Density takes both the display density and the user's font scale from the view's own
            // resources.
            val density = Density(
                resources.displayMetrics.density,
                resources.configuration.fontScale
            )
            val builder = DragDecorationBuilder(density, size, drawDecoration)
            DragStarter.startDrag(view, transferData, builder)
        }
        else -> kotlin.run {
            // p1 is the request and p3 is the caller's continuation. The handler call is started
            // directly on that continuation, so invoke returns either the finished result or
            // COROUTINE_SUSPENDED, which tells the caller the continuation will be resumed later.
            val request = p1 as Request
            (p2 as Number).toInt()
            @Suppress("UNCHECKED_CAST")
            val continuation = p3 as Continuation<Any?>
            val handle: suspend () -> Any? = { (receiver as RequestHandler).handle(request) }
            handle.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
