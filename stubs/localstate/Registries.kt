// Stands in for a runtime composition local of registries; no value is provided at the top.
package localstate

import runtime.CompositionLocal

object Registries {
    @JvmField val value = CompositionLocal<Any?> { null }
}
