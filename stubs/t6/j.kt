// Stands in for kotlinx.coroutines' Flow under its short name.
package t6

typealias j = kotlinx.coroutines.flow.Flow<Any?>
