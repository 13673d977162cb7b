package app.dropdown

import androidx.compose.ui.Modifier
import runtime.Composer

/** Restarts [NameAvatar] with the arguments it was called with. */
class NameAvatarRestart(val name: String, val modifier: Modifier?, val fontScale: Float, val changed: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = NameAvatar(name, modifier, fontScale, p1 as Composer, V.p_2.D(changed or 1))
}
