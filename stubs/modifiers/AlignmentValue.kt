// Stands in for compose-ui's Alignment under another name.
package modifiers

typealias AlignmentValue = androidx.compose.ui.Alignment
