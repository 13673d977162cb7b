package widgets

import androidx.compose.runtime.MutableState
import runtime.Composer

/**
 * The date picker's buttons: kinds 3 and 5 are the field's calendar button that opens the picker,
 * kinds 4 and 6 the dialog's dismiss button that closes it.
 */
class StateComposable(val state: MutableState<Boolean>, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        if (kind == 3 || kind == 5) {
            composer.show("Button", null, { state.value = true }, attrs = mapOf("role" to "open")) {
                composer.show("Icon", attrs = mapOf("icon" to "calendar"))
            }
        } else {
            composer.show("Button", null, { state.value = false }, attrs = mapOf("role" to "dismiss"))
        }
    }
}
