// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl21 callbacks: a start reaches the view's callback and its children's.
package app.cache

import android.view.View
import android.view.ViewGroup
import common.AnimationBounds
import java.util.WeakHashMap

object InsetsAnimationCallbacks {
    private val callbacks = WeakHashMap<View, (InsetsAnimation, AnimationBounds) -> Unit>()

    fun setCallback(view: View, onStart: (InsetsAnimation, AnimationBounds) -> Unit) {
        callbacks[view] = onStart
    }

    fun dispatchStart(view: View, animation: InsetsAnimation, bounds: AnimationBounds) {
        callbacks[view]?.invoke(animation, bounds)
        // Always reaches children, unlike androidx.core, which stops after a DISPATCH_MODE_STOP
        // callback.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dispatchStart(view.getChildAt(i), animation, bounds)
        }
    }
}
