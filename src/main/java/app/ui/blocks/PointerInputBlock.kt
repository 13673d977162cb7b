/*
 * Runs pointer-input work as a suspending block over a `PointerInputScope` and a
 * `GestureController`. `invoke` builds a fresh instance through `create` and starts it with
 * `invokeSuspend(Unit)`. Each kind is a two-step state machine on `label`. The first pass starts
 * the work and sets `label` to 1, and a resume with `label` 1 only rethrows a failed result. Kind
 * 0 runs a `PressJob` in a scope, kind 1 awaits gestures with a `PressHandler`, and any other kind
 * runs a drag detector wired to the controller's handlers.
 */
package app.ui.blocks

import androidx.compose.ui.input.pointer.PointerInputScope
import coroutines.SuspendBlock
import gesturejobs.PressJob
import gestures.DragDefaults
import gestures.DragDetector
import gestures.Orientations
import gestures.PointerGestures
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import scopes.Scopes
import support.Results
import wrappers.CallbackWrapper

/** Suspending pointer-input block; [kind] selects press, gesture or drag handling. */
class PointerInputBlock(
    val pointer: PointerInputScope,
    val controller: GestureController,
    continuation: Continuation<Any?>,
    val kind: Int
) : SuspendBlock(2, continuation), (Any?, Any?) -> Any? {
    /**
     * Holds 0 before the first step and 1 once the work has been launched. Resuming with any other
     * value throws.
     */
    var label: Int = 0

    /**
     * Each call works on a new instance, so the `label` state of one run never leaks into another.
     * All three branches do the same thing.
     */
    override fun invoke(scopeArg: Any?, continuationArg: Any?): Any? {
        val kind = this.kind
        val scope = scopeArg as CoroutineScope
        val continuation = continuationArg as Continuation<Any?>
        when (kind) {
            0 -> return (create(continuation, scope) as PointerInputBlock).invokeSuspend(Unit)
            1 -> return (create(continuation, scope) as PointerInputBlock).invokeSuspend(Unit)
            else -> return (create(continuation, scope) as PointerInputBlock).invokeSuspend(Unit)
        }
    }

    /**
     * The scope value is ignored. Kinds 0 and 1 are kept, and every other kind becomes 2, so a
     * block built with kind 5 creates kind-2 copies.
     */
    override fun create(continuation: Continuation<Any?>, value: Any?): Continuation<Any?> {
        when (this.kind) {
            0 -> {
                return PointerInputBlock(pointer, controller, continuation, 0)
            }
            1 -> {
                return PointerInputBlock(pointer, controller, continuation, 1)
            }
            else -> {
                return PointerInputBlock(pointer, controller, continuation, 2)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val controller = this.controller
        val pointer = this.pointer
        var outcome: Any? = Unit
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // A resume reaches this branch with `label` 1.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // When the awaited call completes, its result is checked for failure and
                    // rethrown if it failed. Otherwise the branch returns `Unit`.
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // The label is set before the call, so a resume after suspension takes the
                    // `label`-1 path instead of starting the job again.
                    label = 1
                    val value = Scopes.runScope(PressJob(pointer, controller, null, 2), this)
                    // The branch returns `COROUTINE_SUSPENDED` when the scope call suspended, and
                    // `Unit` otherwise. The call's own return value is never passed on.
                    if ((if (value !== suspended) outcome else value) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    label = 1
                    // The `PressHandler` built from the controller is handed to `awaitEach`, and
                    // the return value follows the same suspended-or-`Unit` rule as kind 0.
                    val value = PointerGestures.awaitEach(pointer, PressHandler(controller, null, 0), this)
                    if ((if (value !== suspended) outcome else value) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    label = 1
                    // The detector gets start, end, cancel (a `DragEndHandler` with 1) and delta
                    // handlers, all bound to the same controller. The start handler is wrapped in
                    // an `ArgAdapter` and the end handler in a `CallbackWrapper`.
                    val dragStart = DragStartHandler(controller, 0)
                    val dragEnd = DragEndHandler(controller, 0)
                    val dragCancel = DragEndHandler(controller, 1)
                    val dragDelta = DragDeltaHandler(2, controller)
                    val slop = DragDefaults.SLOP
                    val startAdapter = ArgAdapter(8, dragStart)
                    val endWrapper = CallbackWrapper(11, dragEnd)
                    val ref = kotlin.jvm.internal.v_2()
                    var value = PointerGestures.awaitEach(
                        pointer,
                        DragDetector(Orientations.PRIMARY, ref, null, startAdapter, dragDelta, dragCancel, endWrapper, null),
                        this
                    )
                    // Together these checks reduce the result to one rule: `COROUTINE_SUSPENDED`
                    // when `awaitEach` suspended, and `Unit` in every other case.
                    if (value !== suspended) {
                        value = outcome
                    }
                    if (value !== suspended) {
                        value = outcome
                    }
                    if ((if (value !== suspended) outcome else value) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
