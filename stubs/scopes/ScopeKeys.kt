// Stands in for Ktor's attribute key of the installed plugins.
package scopes

import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

object ScopeKeys {
    val INSTALLED = AttributeKey<Attributes>("ApplicationPluginRegistry")
}
