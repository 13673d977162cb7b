// Stands in for kotlin.jvm.functions.Function3 under the name the composable blocks use.
package functions

typealias Action3 = (Any?, Any?, Any?) -> Any?
