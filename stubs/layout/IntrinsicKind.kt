// Stands in for compose-foundation-layout's IntrinsicSize under another name.
package layout

typealias IntrinsicKind = androidx.compose.foundation.layout.IntrinsicSize
