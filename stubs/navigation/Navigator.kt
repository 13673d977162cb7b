// Stands in for androidx.navigation's Navigator: navigate(destination) and the state that creates entries.
package navigation

abstract class Navigator {
    abstract fun navigate(destination: NavBackStackEntry.Destination): NavBackStackEntry.Destination?
    abstract fun state(): State

    interface State {
        fun createEntry(destination: NavBackStackEntry.Destination, arguments: Any?): NavBackStackEntry
    }
}
