// Stands in for koin-core's Scope callback list (private there), reached by reflection.
package app.saveable

import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback

@Suppress("UNCHECKED_CAST")
val Scope.callbacks: MutableSet<ScopeCallback>
    get() = Scope::class.java.getDeclaredField("_callbacks").apply { isAccessible = true }.get(this) as MutableSet<ScopeCallback>
