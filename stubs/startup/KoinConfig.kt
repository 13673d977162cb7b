// Stands in for Koin's KoinApplication as a start block sees it (koin and whether definitions may be overridden).
package startup

import org.koin.core.KoinApplication

class KoinConfig(val application: KoinApplication, val allowOverride: Boolean = true) {
    val koin get() = application.koin
}
