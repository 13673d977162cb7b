/*
 * Handles focus and input work for a FocusHost, with the job picked by an index. The four jobs are
 * moving focus in a direction, turning a hardware key event into a focus move, running a callback
 * on the host's handler thread, and creating a PlatformInputSession for a coroutine scope. The key
 * path first asks the host's DefaultFocusOwner to search. It then falls back to Android's
 * FocusFinder for forward and backward moves.
 */
package app.ui.actions

import android.os.Handler
import android.os.Looper
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import callbacks.DirectionCallback
import focus.DefaultFocusOwner
import focus.MoveDirection
import keyinput.KeyCode
import keyinput.KeyInput
import keyinput.keyOf
import keyinput.typeOf
import kotlinx.coroutines.CoroutineScope

internal class FocusKeyHandler(
    private val receiver: FocusHost,
    private val functionIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (this.functionIndex) {
        0 -> kotlin.run {
            val direction = (arg as MoveDirection).value
            (receiver.focusOwner as DefaultFocusOwner).moveFocus(direction)
            Unit
        }

        1 -> kotlin.run {
            val event: KeyEvent = (arg as KeyInput).nativeKeyEvent
            val key = keyOf(event)
            // Keys map to MoveDirection codes: previous and Shift+Tab give 2, next and Tab give 1,
            // right gives 4, left 3, up or page up 5, down or page down 6, the center and enter
            // keys 7, and back or escape 8. Any other key gives null, and the event is then
            // reported as not handled (false).
            val focusDirection = when {
                key == KeyCode.previous -> MoveDirection(2)
                key == KeyCode.next -> MoveDirection(1)
                key == KeyCode.tab -> MoveDirection(if (event.isShiftPressed) 2 else 1)
                key == KeyCode.right -> MoveDirection(4)
                key == KeyCode.left -> MoveDirection(3)
                key == KeyCode.up ||
                        key == KeyCode.pageUp -> MoveDirection(5)

                key == KeyCode.down ||
                        key == KeyCode.pageDown -> MoveDirection(6)

                key == KeyCode.center ||
                        key == KeyCode.enter ||
                        key == KeyCode.numPadEnter -> MoveDirection(7)

                key == KeyCode.back ||
                        key == KeyCode.escape -> MoveDirection(8)

                else -> null
            }
            if (focusDirection == null) {
                false
            } else {
                // Only key-down events move focus
                if (typeOf(event) != 2) return@run false
                val direction = focusDirection.value

                // A null result from focusSearch counts as handled, just as true does, so only an
                // explicit false goes on to the fallback.
                val handled = (receiver.focusOwner as DefaultFocusOwner).focusSearch(
                    direction,
                    receiver.embeddedViewFocusRect,
                    DirectionCallback(13, focusDirection)
                )
                if (handled ?: true) return@run true

                // Only forward and backward moves try Android's view-level search; every other
                // direction returns false here.
                if (direction == 1 || direction == 2) {
                    val androidDirection = when (direction) {
                        5 -> View.FOCUS_UP
                        6 -> View.FOCUS_DOWN
                        3 -> View.FOCUS_LEFT
                        4 -> View.FOCUS_RIGHT
                        1 -> View.FOCUS_FORWARD
                        2 -> View.FOCUS_BACKWARD
                        else -> null
                    }

                    val nextView = FocusFinder.getInstance()
                        .findNextFocus(receiver.rootView as ViewGroup, receiver, androidDirection ?: View.FOCUS_FORWARD)

                    // If FocusFinder finds no view, or only the host itself, focus is handed back
                    // to the owner through takeFocus and its result is returned. Finding a
                    // different view returns false.
                    if (nextView == null || nextView == receiver) {
                        return@run (receiver.focusOwner as DefaultFocusOwner).takeFocus(direction)
                    }
                }

                false
            }
        }

        2 -> kotlin.run {
            @Suppress("UNCHECKED_CAST")
            val callback = arg as () -> Any?
            receiver.uncaughtExceptionHandler
            val handler: Handler? = receiver.handler
            // The callback runs inline when the caller is already on the handler's looper thread;
            // otherwise it is posted wrapped in PostedAction. If the host has no handler and the
            // current thread has no looper, both sides are null, so the callback still runs
            // inline.
            if (handler?.looper == Looper.myLooper()) {
                callback.invoke()
            } else {
                receiver.handler?.post(PostedAction(1, callback))
            }
            Unit
        }

        else -> kotlin.run {
            val scope = arg as CoroutineScope
            // The new input session is bound to the host, its textInputService and the scope
            // passed in, and it is returned as the branch result.
            PlatformInputSession(receiver, receiver.textInputService, scope)
        }
    }
}
