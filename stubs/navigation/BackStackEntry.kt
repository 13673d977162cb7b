// Stands in for navigation's NavBackStackEntry (AAR only): its destination and state.
package navigation

class BackStackEntry(val destination: Destination, val savedStateRegistry: EntryState)
