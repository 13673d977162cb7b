// Stands in for kotlinx-coroutines' CoroutineScope under its short name.
package q6

typealias x_2 = kotlinx.coroutines.CoroutineScope
