// Stands in for material3's content style provider and compose's lifecycle effect on the stand-in composer.
package effects

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.RememberObserver
import runtime.EmptyMarker

object Effects {
    /** Runs [content] with the content colour and text style it gets. */
    @JvmStatic fun provideStyle(color: Long, style: U0.O, content: lambdas.ComposeLambda, c: runtime.Composer, changed: Int) =
        c.show("Styled", attrs = mapOf("color" to color, "style" to style)) { c.content(content) }

    /** While in the composition, hands [owner]'s lifecycle events to [onEvent]; leaving it stops that and calls [onDispose]. */
    @JvmStatic fun lifecycleEffect(owner: LifecycleOwner, onEvent: (Any?) -> Any?, onDispose: () -> Any?, c: runtime.Composer, changed: Int) {
        if (c.rememberedValue() !== EmptyMarker) return
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }
        owner.lifecycle.addObserver(observer)
        c.updateRememberedValue(object : RememberObserver {
            override fun onRemembered() {}
            override fun onAbandoned() {}
            override fun onForgotten() { owner.lifecycle.removeObserver(observer); onDispose() }
        })
    }
}
