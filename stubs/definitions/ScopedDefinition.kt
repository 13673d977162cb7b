// Stand-in for koin-core's ScopedInstanceFactory, a definition holding one instance per scope.
package definitions

typealias ScopedDefinition = org.koin.core.instance.ScopedInstanceFactory<*>
