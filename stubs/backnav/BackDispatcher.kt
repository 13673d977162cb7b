// Stand-in for androidx.activity's OnBackPressedDispatcher: the last added callback handles back, else the fallback.
package backnav

class BackDispatcher(private val fallback: Runnable? = null) {
    private val callbacks = ArrayList<() -> Unit>()

    fun addCallback(callback: () -> Unit) {
        callbacks += callback
    }

    fun onBackPressed() {
        callbacks.lastOrNull()?.invoke() ?: fallback?.run()
    }
}
