package app.dropdown

import runtime.Composer


/** The fixed labels of this file's buttons and items; each shows as a label of its kind. */
class ItemKeyProvider(val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = (p1 as Composer).show("Label", attrs = mapOf("kind" to kind))
}
