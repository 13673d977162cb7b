package screens

import V.I_2
import app.dropdown.ShowIcon

/** Restarts [ShowIcon] with the arguments it was called with. */
class ShowIconRestart(val changed: Int, val kind: Int, val icon: f0.f_2, val modifier: j0.r_2) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, force: Any?) = ShowIcon(V.p_2.D(changed or 1), composer as I_2, icon, modifier)
}
