// Stands in for compose-runtime's State under the name the merged code uses.
package runtime

typealias ObservableValue<T> = androidx.compose.runtime.State<T>
