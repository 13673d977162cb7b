package screens

import androidx.compose.ui.Modifier
import app.dropdown.ShowIcon
import lambdas.ComposeLambda
import runtime.Composer

/** Restarts [ShowIcon] with the arguments it was called with. */
class ShowIconRestart(val changed: Int, val kind: Int, val icon: ComposeLambda, val modifier: Modifier) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, force: Any?) = ShowIcon(V.p_2.D(changed or 1), composer as Composer, icon, modifier)
}
