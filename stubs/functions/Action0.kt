// Stands in for kotlin.jvm.functions.Function0 under the name the composable blocks use.
package functions

typealias Action0 = () -> Any?
