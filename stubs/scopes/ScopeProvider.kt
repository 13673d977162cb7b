// Stands in for Ktor's HttpClientPlugin: key, prepare(config) and install(plugin, client).
package scopes

import io.ktor.util.AttributeKey
import plugins.ScopeContext

interface ScopeProvider {
    val key: AttributeKey<Any>
    fun prepare(configure: (Any?) -> Any?): Any
    fun install(plugin: Any, context: ScopeContext)
}
