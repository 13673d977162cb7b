package app.di.modules

import V.I_2


/**
 * The icon and label contents of this module as compiled-shape blocks (kinds 24 to 29: back icon,
 * action label, action icon, leading icon, described action icon, calendar icon), and the restart
 * of [AppIcon] (kind -1).
 */
class DefinitionFactory(val kind: Int, val changed: Int) : (Any?, Any?) -> Any? {
    constructor(kind: Int, flags: Byte) : this(kind, 0)
    constructor(changed: Int) : this(-1, changed)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as I_2
        when (kind) {
            -1 -> TODO()
            25 -> composer.show("Text", "action")
            else -> composer.show("Icon", listOf("back", null, null, "", "action", "date")[kind - 24],
                attrs = mapOf("icon" to listOf("back", "action", "action", "leading", "action", "calendar")[kind - 24]))
        }
        return Unit
    }
}
