// Stands in for compose-foundation-layout's WindowInsets under another name.
package layout

typealias InsetsValue = androidx.compose.foundation.layout.WindowInsets
