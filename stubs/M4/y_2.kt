// Stands in for the HTTP cache's entry holder: q maps cache keys to entries.
package M4

import java.util.concurrent.ConcurrentHashMap

class y_2 {
    @JvmField val q = ConcurrentHashMap<String, Any>()
}
