package app.saveable

import runtime.CompositionLocal

object SaveableStateLocals {
    /** The registry that content saves its state into; none at the top. */
    @JvmField val registry = CompositionLocal<StateRegistry?> { null }
}
