package app.ui.blocks

/** Picks the animation spec for a transition segment (kind 7: the same spec for every segment). */
class ArgAdapter(val kind: Int, val spec: Any) {
    fun apply(segment: Any?, c: composition.ComposeContext, changed: Int): Any = spec
}
