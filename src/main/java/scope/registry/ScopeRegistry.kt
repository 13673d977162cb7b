/*
 * Tracks Koin scopes by qualifier and by id, both in concurrent collections, and is seeded with a
 * root scope at construction. Removing a scope first drops its instances from every scoped
 * definition in the provider's instance registry, working on an array copy of the registry values.
 * It then removes the scope's id entry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package scope.registry



import org.koin.core.Koin
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope


import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(val provider: Koin) {

    val scopes: MutableSet<StringQualifier> = Collections.newSetFromMap(ConcurrentHashMap())

    val scopesById = ConcurrentHashMap<String, Scope>()

    val rootScope = Scope(ROOT_SCOPE_ID, "_root_", true, null, provider)

    /**
     * The root scope is put into both collections at construction, so getScopeOrNull("_root_") finds
     * it.
     */
    init {
        scopes.add(ROOT_SCOPE_ID)
        scopesById["_root_"] = rootScope
    }

    fun removeScope(scope: Scope) {
        val deletedScopeId = scope.id
        // Drop the deleted scope's entries from every scoped definition
        provider.instanceRegistry.instances.values
            .toTypedArray()
            .filterIsInstance<ScopedInstanceFactory<*>>()
            .forEach { definition ->
                definition.drop(scope)
            }
        scopesById.remove(deletedScopeId)
    }

    /**
     * Returns null for ids that were never registered or that removeScope has removed.
     */
    fun getScopeOrNull(scopeId: String) : Scope? = scopesById[scopeId]

    companion object {
        val ROOT_SCOPE_ID = StringQualifier("_root_")
    }
}
