// Stands in for savedstate-compose's LocalSavedStateRegistryOwner on the stand-in composer.
package composition

import runtime.CompositionLocal

object Locals {
    @JvmField val saver = CompositionLocal<Any?> { null }
}
