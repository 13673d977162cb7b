// Stands in for the HTTP cache's entry remapping function: it replaces a present entry with value.
package M4

import java.util.function.BiFunction

class k_2(val kind: Int, val value: Any) : BiFunction<String, Any, Any> {
    override fun apply(key: String, current: Any): Any = value
}
