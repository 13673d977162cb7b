// Stands in for kotlin.Function, the marker every function type carries.
package core

typealias FunctionMarker = Function<*>
