package app.report.ui

import lambdas.ComposeLambda
import runtime.Composer

/** The report list's shared items. */
object ReportControls {
    /** The divider between entries. */
    val divider: ComposeLambda = ComposeLambda(0, { _: Any?, c: Any?, _: Any? -> (c as Composer).show("Divider") }, false)
}
