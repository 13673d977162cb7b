package app.session.actions

import runtime.Composer


/** An entry's action row; a click hands the entry to [onAction]. */
class ActionContent(val kind: Int, val onAction: Function1<*, *>, val entry: Any?) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        (composer as Composer).show("Action", null, { (onAction as (Any?) -> Any?)(entry) }, attrs = mapOf("kind" to kind))
}
