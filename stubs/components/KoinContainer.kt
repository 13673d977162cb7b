// Stands in for koin-core's Koin as the merged code sees it: the container with its scope registry.
package components

import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback
import scope.registry.ScopeRegistry

class KoinContainer(val koin: Koin) {
    val registry = ScopeRegistry(koin)

    /** Each created scope stays in the registry until it closes. */
    fun createScope(id: String, qualifier: Qualifier, source: Any?, archetype: TypeQualifier?): Scope =
        koin.createScope(id, qualifier, source, archetype).also { scope ->
            registry.scopesById[id] = scope
            scope.registerCallback(object : ScopeCallback {
                override fun onScopeClose(scope: Scope) = registry.removeScope(scope)
            })
        }
}
