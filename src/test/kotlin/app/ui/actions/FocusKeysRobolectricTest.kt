/*
 * Checks FocusKeyHandler's kinds on a FocusHost that wraps a DefaultFocusOwner with the keys a, b
 * and c. Kind 1 turns key events into focus moves and reports whether each was handled, kind 0
 * moves focus in a given direction, and kind 2 runs a callback on the host's main thread. The
 * tests set the focused key, send input and read the owner's focus back.
 */
package app.ui.actions

import android.view.KeyEvent
import android.widget.FrameLayout
import focus.DefaultFocusOwner
import focus.MoveDirection
import keyinput.KeyInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class FocusKeysRobolectricTest {
    /**
     * The focus order is a, b, c; each test sets the focused key before pressing anything.
     */
    private val owner = DefaultFocusOwner(listOf("a", "b", "c"))
    private val host = FocusHost(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), owner)

    /**
     * Builds a key event with the given code, action and meta state, defaulting to a plain key
     * down, and returns whether kind 1 handled it.
     */
    private fun key(code: Int, action: Int = KeyEvent.ACTION_DOWN, meta: Int = 0) =
        FocusKeyHandler(host, 1)(KeyInput(KeyEvent(0, 0, action, code, 0, meta)))

    @Test
    fun shiftTabMovesFocusBackAndTabForward() {
        owner.focused = "b"
        assertEquals(true, key(KeyEvent.KEYCODE_TAB, meta = KeyEvent.META_SHIFT_ON))
        assertEquals("a", owner.focused)
        assertEquals(true, key(KeyEvent.KEYCODE_TAB))
        assertEquals("b", owner.focused)
    }

    @Test
    fun onlyKeyDownMovesAndUnmappedKeysAreNotHandled() {
        owner.focused = "b"
        assertEquals(false, key(KeyEvent.KEYCODE_PAGE_DOWN, action = KeyEvent.ACTION_UP))
        assertEquals(false, key(KeyEvent.KEYCODE_A))
        assertEquals("b", owner.focused)
    }

    @Test
    fun backwardPastFirstFallsBackToFinderThenTakesFocus() {
        // Gives the host a parent, so a move past the first key has a root to search for another
        // focusable view.
        FrameLayout(host.context).addView(host)
        owner.focused = "a"
        // no other focusable view in the root, so focus re-enters from the end
        assertEquals(true, key(KeyEvent.KEYCODE_TAB, meta = KeyEvent.META_SHIFT_ON))
        assertEquals("c", owner.focused)
        // page keys have no 1-D order here: the search result is null, which counts as handled
        assertEquals(true, key(KeyEvent.KEYCODE_PAGE_UP))
    }

    @Test
    fun moveFocusAndCallbackOnHandlerThread() {
        // From a fresh owner, moving in direction 1 focuses the first key, a.
        FocusKeyHandler(host, 0)(MoveDirection(1))
        assertEquals("a", owner.focused)
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val attached = FocusHost(activity, owner)
        activity.setContentView(attached)
        ShadowLooper.idleMainLooper()
        val ran = CopyOnWriteArrayList<String>()
        // Called on the main thread for an attached view, the callback runs at once.
        FocusKeyHandler(attached, 2)({ ran.add(Thread.currentThread().name) })
        assertEquals(1, ran.size)
        // From another thread the callback is posted, so it runs only once the main looper is
        // idled.
        val other = Thread { FocusKeyHandler(attached, 2)({ ran.add("posted") }) }
        other.start(); other.join()
        assertEquals(1, ran.size)
        ShadowLooper.idleMainLooper()
        assertEquals("posted", ran[1])
    }
}
