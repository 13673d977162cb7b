// Stands in for coil-compose's AsyncImageModelEqualityDelegate under its short name.
package d3

typealias b_2 = coil3.compose.AsyncImageModelEqualityDelegate
