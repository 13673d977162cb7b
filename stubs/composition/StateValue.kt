// Stands in for the Compose runtime's State under another name.
package composition

typealias StateValue = androidx.compose.runtime.State<*>
