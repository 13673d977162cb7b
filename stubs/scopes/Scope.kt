// Stand-in for koin-core's Scope.
package scopes

typealias Scope = org.koin.core.scope.Scope
