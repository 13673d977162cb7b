package screens

import androidx.compose.ui.Modifier
import app.dropdown.ShowIcon
import runtime.Composer

/** Restarts [ShowIcon] with the arguments it was called with. */
class ShowIconRestart(val changed: Int, val kind: Int, val icon: f0.f_2, val modifier: Modifier) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = ShowIcon(V.p_2.D(changed or 1), p1 as Composer, icon, modifier)
}
