package app.ui

import panel.LazyPanelState
import runtime.Composer

/** The header item of a panel section: its label. */
class SectionHeader(val kind: Int, val section: Any?) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as Composer).show("Header", (section as LazyPanelState.Section).label)
}
