package app.ui.blocks

import runtime.Composer
import runtime.ProvidedValue

/** Provides saveable values to a block. */
interface SaveableScope {
    /** Runs [content] with [values] provided. */
    fun provide(values: Array<Any?>, content: (Any?) -> Any?, c: Composer, changed: Int) =
        c.provide(values.filterIsInstance<ProvidedValue<*>>().toTypedArray()) { content(c) }
}
