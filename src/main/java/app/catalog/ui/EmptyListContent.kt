package app.catalog.ui

import runtime.Composer


/** The item at a list's end (kind 3, the report footer) or in its place when empty; a click calls [onClick]. */
class EmptyListContent(val kind: Int, val onClick: () -> Any?) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as Composer).show("Footer", null, { onClick() }, attrs = mapOf("kind" to kind))
}
