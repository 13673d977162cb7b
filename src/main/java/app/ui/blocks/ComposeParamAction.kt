/*
 * Re-runs a composable with parameters captured at construction. The parameters are `first`,
 * `second`, an optional `content` function and stored changed flags. `invoke` ignores the caller's
 * changed value and passes `updateChangedFlags(changed or 1)` to whichever composable `kind`
 * selects. Kinds 0 to 5 each have their own branch, and every other kind takes the popup-window
 * branch. The constructors with fixed kinds 4, 5 and 6 store their arguments in the slots that
 * those branches cast them back from.
 */
package app.ui.blocks

import android.view.View
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composition.ComposeHelpers
import dialogs.DialogProps
import dropdowns.Dropdowns
import fields.AnchorState
import lambdas.ComposeLambda
import material.Dialogs
import measure.SubcomposeLayouts
import measure.SubcomposeState
import menus.MenuAnchor
import menus.MenuState
import menus.Popups
import modifiers.EmptyModifier
import runtime.Composer
import sheets.Sheets
import windows.WindowParams

import java.util.Arrays

/** Re-invokes a composable with its captured parameters; [kind] selects which one. */
class ComposeParamAction : kotlin.jvm.internal.m_2, (Any?, Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val content: Function<*>?
    val changed: Int

    /**
     * Kind 6 has no explicit branch; it reaches the `else` branch. Any kind above 5 passed to the
     * general constructor also takes the window path.
     */
    constructor(params: WindowParams, onDismiss: () -> Any?, block: ContentBlock, changed: Int) : super(2) {
        kind = 6
        first = params
        second = onDismiss
        content = block
        this.changed = changed
    }

    /**
     * `first` and `second` must match the selected branch. For example, kind 0 needs a
     * `SaveableScope` and an `Array<Any?>`, and kind 3 needs a `View` and `DialogProps`.
     */
    constructor(first: Any?, second: Any?, content: Function<*>, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.content = content
        this.changed = changed
    }

    constructor(text: String, anchor: MenuAnchor, onClick: () -> Any?, changed: Int) : super(2) {
        kind = 5
        first = text
        second = anchor
        // onClick is stored in content; kind 5 casts it back to () -> Any?.
        content = onClick
        this.changed = changed
    }

    /**
     * The dropdown state and dismiss callback go into `first` and `second`, and branch 4 reads
     * them back from those slots.
     */
    constructor(state: MenuState, onDismiss: () -> Any?, block: ContentBlock, changed: Int) : super(2) {
        kind = 4
        first = state
        second = onDismiss
        content = block
        this.changed = changed
    }

    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o1 as Composer
                (o2 as Number).toInt()
                val scope = first as SaveableScope
                val values = second as Array<Any?>
                // The stored array is copied to the same length before `provide` receives it, so
                // the captured array itself is not passed on. `content` is cast to a one-argument
                // function.
                scope.provide(Arrays.copyOf(values, values.size), content as (Any?) -> Any?, composer, ComposeHelpers.updateChangedFlags(changed or 1))
                return Unit
            }
            1 -> {
                val composer = o1 as Composer
                (o2 as Number).toInt()
                // The `SubcomposeState` is in `first` and the `Modifier` in `second`, and
                // `content` is cast to a two-argument function.
                SubcomposeLayouts.layout(first as SubcomposeState, second as Modifier, content as (Any?, Any?) -> Any?, composer, ComposeHelpers.updateChangedFlags(changed or 1))
                return Unit
            }
            2 -> {
                val composer = o1 as Composer
                (o2 as Number).toInt()
                Sheets.anchored(first as AnchorState, second as Alignment, content as ComposeLambda, composer, ComposeHelpers.updateChangedFlags(changed or 1))
                return Unit
            }
            3 -> {
                val composer = o1 as Composer
                (o2 as Number).toInt()
                Dialogs.show(first as View, second as DialogProps, content as () -> Any?, composer, ComposeHelpers.updateChangedFlags(changed or 1))
                return Unit
            }
            4 -> {
                val composer = o1 as Composer
                (o2 as Number).toInt()
                val state = first as MenuState
                val onDismiss = second as () -> Any?
                val block = content as ContentBlock
                val flags = ComposeHelpers.updateChangedFlags(changed or 1)
                // No modifier is captured for this kind; the dropdown always gets
                // `EmptyModifier.INSTANCE`.
                Dropdowns.show(state, onDismiss, EmptyModifier.INSTANCE, block, composer, flags)
                return Unit
            }
            5 -> {
                val composer = o1 as Composer
                (o2 as Number).toInt()
                // The text is in `first`, the anchor in `second`, and the click callback is cast
                // back out of `content`.
                Popups.anchored(first as String, second as MenuAnchor, content as () -> Any?, composer, ComposeHelpers.updateChangedFlags(changed or 1))
                return Unit
            }
            else -> {
                val composer = o1 as Composer
                (o2 as Number).toInt()
                // The window parameters are in `first`, the dismiss callback in `second`, and the
                // `ContentBlock` in `content`.
                Popups.window(first as WindowParams, second as () -> Any?, content as ContentBlock, composer, ComposeHelpers.updateChangedFlags(changed or 1))
                return Unit
            }
        }
    }
}
