// Stands in for androidx.navigation's NavBackStackEntry: its destination and saved arguments.
package navigation

class NavBackStackEntry(val destination: Destination?, val savedState: SavedState) {
    interface Destination {
        fun withDefaults(arguments: Any?): Any?
    }

    class SavedState(private val arguments: Any?) {
        fun arguments(): Any? = arguments
    }
}
