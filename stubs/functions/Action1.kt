// Stands in for kotlin.jvm.functions.Function1 under the name the composable blocks use.
package functions

typealias Action1 = (Any?) -> Any?
