// Stands in for koin-core's GlobalContext: the container of the started Koin, or null before start.
package globals

import components.KoinContainer
import org.koin.core.context.GlobalContext

object GlobalContainer {
    private var container: KoinContainer? = null

    val instance: KoinContainer?
        @Synchronized get() = GlobalContext.getOrNull()?.let { koin ->
            container?.takeIf { it.koin === koin } ?: KoinContainer(koin).also { container = it }
        }
}
