// Stands in for compose-foundation's Canvas on the stand-in composer: draws once on a recording scope.
package q5

import runtime.Composer

object e_2 {
    @JvmStatic fun a(modifier: Any?, onDraw: (Any?) -> Unit, c: Composer, changed: Int) {
        val scope = s0.d_2(0L)
        onDraw(scope)
        c.show("Canvas", attrs = mapOf("drawn" to scope.drawn))
    }
}
