// Stands in for material3's drawer sheet on the stand-in composer.
package material

import androidx.compose.ui.Modifier

object Drawers {
    @JvmStatic fun sheetContent(model: DrawerModel, modifier: Modifier, content: (Any?, Any?, Any?) -> Any?, c: runtime.Composer, changed: Int) =
        c.show("Drawer", attrs = mapOf("open" to model.open.value, "modifier" to modifier)) { content(layout.ColumnScopeValue.INSTANCE, c, 0) }
}
