// Stands in for compose-ui's Painter under its short name.
package v0

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
