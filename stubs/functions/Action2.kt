// Stands in for kotlin.jvm.functions.Function2 under the name the composable blocks use.
package functions

typealias Action2 = (Any?, Any?) -> Any?
