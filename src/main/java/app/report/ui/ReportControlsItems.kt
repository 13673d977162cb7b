package app.report.ui

/** The report list's shared items. */
object ReportControls {
    /** The divider between entries. */
    val divider: f0.f_2 = f0.f_2(0, { _: Any?, c: Any?, _: Any? -> (c as V.I_2).show("Divider") }, false)
}
