// Stands in for androidx.navigation's NavOptionsBuilder (its pop-up-to fields as plain variables).
package navigation

class NavOptionsBuilder {
    var popUpToRoute: Any? = null
    var popUpToId: Int = -1
    var inclusive: Boolean = false
    var saveState: Boolean = false
}
