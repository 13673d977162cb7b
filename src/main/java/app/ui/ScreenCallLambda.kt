/*
 * Calls one of five composables again with arguments kept from an earlier call, chosen by kind.
 * Kind 0 calls ImageIcon, 1 calls ActionText, 2 calls a ComposeLambda's h, 3 calls i7.j.L, and any
 * other kind calls b on a g0.e_2. Only p1 is read, as the Composer, and changed always passes
 * through V.p_2.D.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.widgets.ActionText
import lambdas.ComposeLambda
import runtime.Composer

class ScreenCallLambda : Function2<Any?, Any?, Unit> {

    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val changed: Int

    /**
     * The parameters come in a different order from the fields: changed first, then kind and the
     * three values. ImageIcon builds it in this order with kind 0.
     */
    constructor(changed: Int, kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                ImageIcon(first as String?, second as ContentScale?, third as Modifier, composer, V.p_2.D(changed or 1))
            }
            1 -> {
                val composer = p1 as Composer
                ActionText(
                    first as String,
                    second as (String) -> Unit,
                    third as Modifier,
                    composer,
                    V.p_2.D(changed or 1)
                )
            }
            2 -> {
                val content = first as ComposeLambda
                val composer = p1 as Composer
                // Kind 2 sets bit 1 after D, as D(changed) or 1, while every other kind passes
                // D(changed or 1). For changed 0, the other kinds pass D(1) and this one passes
                // D(0) or 1.
                val flags = V.p_2.D(changed) or 1
                content.h(second, third, composer, flags)
            }
            3 -> {
                val scope = first as app.chart.K_2
                val items = second as ArrayList<*>
                val content = third as ComposeLambda
                val composer = p1 as Composer
                i7.j.L(scope, items, content, composer, V.p_2.D(changed or 1))
            }
            else -> {
                val holder = first as g0.e_2
                val content = third as ComposeLambda
                val composer = p1 as Composer
                val flags = V.p_2.D(changed or 1)
                holder.b(second, content, composer, flags)
            }
        }
    }
}
