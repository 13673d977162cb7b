package app.report.ui

import runtime.Composer

/** The report list's shared items. */
object ReportControls {
    /** The divider between entries. */
    val divider: f0.f_2 = f0.f_2(0, { _: Any?, c: Any?, _: Any? -> (c as Composer).show("Divider") }, false)
}
