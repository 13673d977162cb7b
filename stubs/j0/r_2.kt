// Stands in for compose-ui's Modifier under its short name.
package j0

typealias r_2 = androidx.compose.ui.Modifier
