// Stands in for material3's DrawerState: whether the drawer is open.
package material

class DrawerModel(open: Boolean = false) {
    val open = androidx.compose.runtime.mutableStateOf(open)
}
