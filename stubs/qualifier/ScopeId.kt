// Stand-in for koin-core's StringQualifier, as a scope qualifier.
package qualifier

typealias ScopeId = org.koin.core.qualifier.StringQualifier
