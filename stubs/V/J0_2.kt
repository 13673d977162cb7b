// Stands in for the Compose runtime's MutableState as the text fields' state type.
package V

typealias J0_2<T> = androidx.compose.runtime.MutableState<T>
