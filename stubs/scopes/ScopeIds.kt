// Stands in for koin-core's getScopeId: the scope id of an object.
package scopes

import org.koin.core.component.getScopeId

object ScopeIds {
    fun idOf(source: Any): String = source.getScopeId()
}
