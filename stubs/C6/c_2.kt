// Stands in for compose-ui's PathBuilder under its short name (a is its nodes).
package C6

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class c_2(defaults: Int) {
    private val path = PathBuilder()
    val a: List<PathNode> get() = path.nodes

    fun j(x: Float, y: Float) { path.moveTo(x, y) }
    fun n(y: Float) { path.verticalLineTo(y) }
    fun e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun f(x: Float) { path.horizontalLineTo(x) }
    fun o(dy: Float) { path.verticalLineToRelative(dy) }
    fun g(dx: Float) { path.horizontalLineToRelative(dx) }
    fun h(x: Float, y: Float) { path.lineTo(x, y) }
    fun i(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun c() { path.close() }
}
