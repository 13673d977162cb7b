// Stands in for compose-ui's Modifier under another name.
package modifiers

typealias ModifierChain = androidx.compose.ui.Modifier
