package app.ui

import V.I_2

/** The header item of a panel section. */
class SectionHeader(val kind: Int, val section: Any?) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as I_2).show("Header", section.toString())
}
