// Stands in for compose-ui's PointerInputScope under the name the pointer blocks use.
package pointer

typealias PointerHandle = androidx.compose.ui.input.pointer.PointerInputScope
