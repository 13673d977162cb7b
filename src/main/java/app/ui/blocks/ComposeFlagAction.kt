/*
 * Re-runs one of three composables with a captured boolean, a target and stored changed flags.
 * Kind 0 shows a text field label, kind 1 a toggle row, and any other kind an action view. The
 * changed value passed to `invoke` is ignored; each call gets `updateChangedFlags(changed or 1)`
 * instead.
 */
package app.ui.blocks

import actions.Actions
import composition.ComposeHelpers
import fields.FieldState
import runtime.Composer
import toggles.Toggles

/** Re-invokes a composable that takes a boolean flag; [kind] selects which one. */
class ComposeFlagAction : kotlin.jvm.internal.m_2, (Any?, Any?) -> Any? {
    val kind: Int
    val target: Any?
    val flag: Boolean
    /**
     * Bit 0 is forced on before the flags are passed on. For example, a stored 4 becomes 5.
     */
    val changed: Int

    constructor(state: FieldState, flag: Boolean, changed: Int) : super(2) {
        kind = 0
        target = state
        this.flag = flag
        this.changed = changed
    }

    /**
     * target must match kind: () -> Any? for kind 1, (Any?, Any?) -> Any? for kinds above 1.
     */
    constructor(flag: Boolean, target: Function<*>, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.flag = flag
        this.target = target
        this.changed = changed
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val kind = this.kind
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                val state = target as FieldState
                val flags = ComposeHelpers.updateChangedFlags(changed or 1)
                TextFieldBlocks.label(state, flag, composer, flags)
                return Unit
            }
            1 -> {
                val onToggle = target as () -> Any?
                val flags = ComposeHelpers.updateChangedFlags(changed or 1)
                Toggles.row(flag, onToggle, composer, flags)
                return Unit
            }
            else -> {
                // Any kind other than 0 or 1 reaches this branch, so `target` must be a
                // two-argument function here.
                val content = target as (Any?, Any?) -> Any?
                val flags = ComposeHelpers.updateChangedFlags(changed or 1)
                Actions.show(flag, content, composer, flags)
                return Unit
            }
        }
    }
}
