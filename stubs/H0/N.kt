// Stands in for compose-ui's MeasurePolicy under its short name.
package H0

typealias N = androidx.compose.ui.layout.MeasurePolicy
