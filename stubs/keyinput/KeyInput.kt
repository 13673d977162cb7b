// Stand-in for Compose's Android KeyEvent wrapper, with its key and type readers (type 1 up, 2 down).
package keyinput

import android.view.KeyEvent

class KeyInput(val nativeKeyEvent: KeyEvent)

fun keyOf(event: KeyEvent): Int = event.keyCode

fun typeOf(event: KeyEvent): Int = when (event.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}
