// Stands in for compose-ui's materializeModifier under another name.
package modifiers

object Modifiers {
    @JvmStatic fun materialize(c: runtime.Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = j0.a_2.c(c, modifier)
}
