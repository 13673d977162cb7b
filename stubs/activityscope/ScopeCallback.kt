// Stands in for koin-android's activity scope callback: notes that the scope was closed.
package activityscope

import org.koin.core.scope.Scope

class ScopeCallback : org.koin.core.scope.ScopeCallback {
    var closed = false

    override fun onScopeClose(scope: Scope) {
        closed = true
    }
}
