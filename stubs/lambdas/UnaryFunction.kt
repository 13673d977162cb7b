// Stand-in for the Kotlin one-argument function type that compiled lambdas implement.
package lambdas

typealias UnaryFunction = Function1<Any?, Any?>
