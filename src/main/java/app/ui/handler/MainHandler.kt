/*
 * Builds a Handler on a given Looper whose messages are asynchronous where the platform allows it.
 * On API 28 and higher it calls Handler.createAsync by reflection; below that it tries the
 * (Looper, Callback, Boolean) constructor with true, and falls back to a plain Handler when that
 * constructor is absent.
 */
package app.ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {
    const val ZERO = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        runCatching { HandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }

    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                val constructor =
                    Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // no async constructor available, fall back to a plain handler
            }
            return Handler(looper)

        }
    }
}
