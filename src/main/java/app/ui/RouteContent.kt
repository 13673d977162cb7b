package app.ui

import V.I_2
import app.navigation.ReportScreen

/** A route's content where the app has no screen of its own for it: the route's name (kind is the route's number). */
class RouteContent(val callback: (Any?) -> Any?, val screen: ReportScreen, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) =
        (composer as I_2).show("Screen", (entry as h2.k_2).route::class.simpleName)
}
