// Stands in for material3's TopAppBar on the stand-in composer: records its colours, navigation icon, title and actions.
package R

import runtime.Composer

object r_2 {
    @JvmStatic fun b(
        title: Any?, modifier: Any?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: K3_2, c: Composer, changed: Int,
    ) = c.show("TopBar", attrs = mapOf("colors" to colors)) {
        c.content(navigationIcon); c.content(title); c.content(actions, null)
    }
}
