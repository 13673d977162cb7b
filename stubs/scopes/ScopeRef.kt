// Stands in for kotlinx.coroutines.CoroutineScope under the name the pointer blocks use.
package scopes

typealias ScopeRef = kotlinx.coroutines.CoroutineScope
