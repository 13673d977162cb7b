package app.ui

import runtime.Composer


/** The top bar's back button, shown only when [visible]; it pops the back stack. */
class BackButtonContent(val visible: Boolean, val navController: h2.A_2) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (visible) {
            composer.show("Button", null, { navController.b() }, attrs = mapOf("role" to "back")) {
                composer.show("Icon", "back", attrs = mapOf("icon" to "back"))
            }
        }
    }
}
