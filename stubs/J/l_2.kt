// Stands in for Compose's ComposeInputMethodManager on Android (t() = the platform input method manager, l = the view).
package J

import android.view.View
import android.view.inputmethod.InputMethodManager

class l_2(@JvmField val l: View, private val manager: InputMethodManager) {
    fun t(): InputMethodManager = manager
}
