// Stands in for merged library statics: compose-resources' stringResource (P0) and the chart library's plot of a series (L).
package i7

import lambdas.ComposeLambda
import runtime.Composer

/** stringResource over a handle: the app holds no compiled strings file, so a handle shows its key. */
fun stringResource(resource: r_2): String = resource.key

object j {
    @JvmStatic fun P0(resource: r_2, c: Composer): String = stringResource(resource)

    /** Plots [items] in [scope]: the content shows each item. */
    @JvmStatic fun L(scope: app.chart.K_2, items: ArrayList<*>, content: ComposeLambda, c: Composer, changed: Int) =
        c.show("Plot", attrs = mapOf("items" to items)) { items.forEach { content.run(c, scope, it) } }
}
