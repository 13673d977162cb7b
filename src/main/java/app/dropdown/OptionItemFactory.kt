package app.dropdown

import runtime.Composer


/** Shows one option as its text (a UiText is resolved first). */
class OptionItemFactory(val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(option: Any?, composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        composer.show("Text", if (option is b7.l_2) resolveUiText(option, composer) else option.toString())
    }
}
