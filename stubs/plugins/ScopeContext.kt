// Stands in for Ktor's HttpClient as a plugin sees it: its attributes and the configurations of its plugins.
package plugins

import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

class ScopeContext(val attributes: Attributes, val config: Config) {
    class Config(val pluginConfigs: Map<AttributeKey<*>, Any>)
}
