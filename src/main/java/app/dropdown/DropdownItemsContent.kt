/*
 * Builds a dropdown's entries: for each element of items it creates a label from
 * DropdownItemLambda and a click handler wrapping onItemSelected, the item and itemState, then
 * passes both to k_2.b.
 */
package app.dropdown

import R.Y0_2
import R.k_2
import androidx.compose.runtime.MutableState
import d6.a_2
import d6.f_2
import f0.g_2
import runtime.Composer

// Emits one dropdown menu item per entry, remembering each item's click handler.
class DropdownItemsContent(val items: ArrayList<Any?>,
                           val onItemSelected: (Any?) -> Any?,
                           val itemContent: ItemLabel,
                           val depth: Int,
                           val itemState: MutableState<*>): f_2 {
    override fun g(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The body runs only as P decides from bit 0x1 and from whether the 0x11 bits equal 0x10;
        // otherwise S is called and no items are emitted.
        if (composer.P(changed and 0x1, (changed and 0x11) != 0x10)) {
            items.forEach { item ->
                val text = g_2.d(1009913441, DropdownItemLambda(item, itemContent, depth, 0), composer)
                val callback = onItemSelected
                val invalid = composer.f(callback) or composer.h(item)
                var onClick = composer.M()
                // A new handler is built and stored through i0 only when f or h flags the callback
                // or item, or the value read back is V.i.a.
                if (invalid || onClick === V.i.a) {
                    onClick = DropdownItemClick(callback, item, itemState, 2)
                    composer.i0(onClick)
                }
                k_2.b(text, onClick as a_2, null, false, null, Y0_2.b, composer, 6, 380)
            }
        } else {
            composer.S()
        }
        return Unit
    }
}
