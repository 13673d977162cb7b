// Stand-in for Compose's Key constants on Android, as Android key codes.
package keyinput

import android.view.KeyEvent

/**
 * Compose wraps each of these codes in its Key value class; here they stay plain Ints.
 */
object KeyCode {
    val previous = KeyEvent.KEYCODE_NAVIGATE_PREVIOUS
    val next = KeyEvent.KEYCODE_NAVIGATE_NEXT
    val tab = KeyEvent.KEYCODE_TAB
    val right = KeyEvent.KEYCODE_DPAD_RIGHT
    val left = KeyEvent.KEYCODE_DPAD_LEFT
    val up = KeyEvent.KEYCODE_DPAD_UP
    val pageUp = KeyEvent.KEYCODE_PAGE_UP
    val down = KeyEvent.KEYCODE_DPAD_DOWN
    val pageDown = KeyEvent.KEYCODE_PAGE_DOWN
    val center = KeyEvent.KEYCODE_DPAD_CENTER
    val enter = KeyEvent.KEYCODE_ENTER
    val numPadEnter = KeyEvent.KEYCODE_NUMPAD_ENTER
    val back = KeyEvent.KEYCODE_BACK
    val escape = KeyEvent.KEYCODE_ESCAPE
}
