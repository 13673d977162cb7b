// Stands in for compose-foundation's ScrollState under another name.
package scrolling

typealias ScrollPosition = androidx.compose.foundation.ScrollState
