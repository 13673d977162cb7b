// Stands in for the Compose runtime's MutableState under its short name.
package V

typealias T_2<T> = androidx.compose.runtime.MutableState<T>
