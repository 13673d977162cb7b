// Stands in for kotlin.jvm.functions.Function1 under its short name.
package d6

typealias c_2 = (Any?) -> Any?
