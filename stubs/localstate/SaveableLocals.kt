// Stands in for a runtime-saveable composition local; no value is provided at the top.
package localstate

import runtime.CompositionLocal

object SaveableLocals {
    @JvmField val value = CompositionLocal<Any?> { null }
}
