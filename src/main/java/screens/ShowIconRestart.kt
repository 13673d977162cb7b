package screens

import V.I_2
import androidx.compose.ui.Modifier
import app.dropdown.ShowIcon

/** Restarts [ShowIcon] with the arguments it was called with. */
class ShowIconRestart(val changed: Int, val kind: Int, val icon: f0.f_2, val modifier: Modifier) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = ShowIcon(V.p_2.D(changed or 1), p1 as I_2, icon, modifier)
}
