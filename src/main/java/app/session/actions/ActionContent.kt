package app.session.actions

import V.I_2

/** An entry's action row; a click hands the entry to [onAction]. */
class ActionContent(val kind: Int, val onAction: Function1<*, *>, val entry: Any?) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        (composer as I_2).show("Action", null, { (onAction as (Any?) -> Any?)(entry) }, attrs = mapOf("kind" to kind))
}
