// Stands in for compose-ui's ContentScale under its short name.
package H0

typealias j = androidx.compose.ui.layout.ContentScale
