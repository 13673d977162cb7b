package app.ui

import V.I_2
import panel.LazyPanelState

/** The header item of a panel section: its label. */
class SectionHeader(val kind: Int, val section: Any?) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as I_2).show("Header", (section as LazyPanelState.Section).label)
}
