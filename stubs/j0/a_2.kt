// Stands in for compose-ui's materializeModifier: the stand-in composer keeps modifiers as given.
package j0

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun c(composer: runtime.Composer, modifier: Modifier?): Modifier = modifier ?: Modifier
}
