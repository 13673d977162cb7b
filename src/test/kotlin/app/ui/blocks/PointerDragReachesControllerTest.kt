/*
 * Runs a real Compose UI test. A Box's pointerInput drives PointerInputBlock against a
 * GestureController that records each callback. The test then performs a touch drag and checks
 * which callbacks fired and how far the drag moved. The touch slop is read from the composition,
 * so the expected distance matches the configuration the test runs with.
 */
package app.ui.blocks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.Continuation

@OptIn(ExperimentalTestApi::class)
class PointerDragReachesControllerTest {
    @Test
    fun pressThenDragStartMovesAndEndReachTheController() = runComposeUiTest {
        val seen = mutableListOf<String>()
        // moved adds up every delta passed to onDrag.
        var moved = Offset.Zero
        val controller = object : GestureController {
            override fun onPress(position: Offset) { seen += "press" }
            override fun onDragStart(position: Offset) { seen += "start" }
            override fun onDrag(delta: Offset) { moved += delta }
            override fun onDragEnd() { seen += "end" }
            override fun onDragCancel() { seen += "cancel" }
        }
        // Set during composition, and read only after the gesture has finished.
        var slop = 0f
        setContent {
            slop = LocalViewConfiguration.current.touchSlop
            Box(Modifier.size(300.dp).testTag("area").pointerInput(Unit) {
                // Kept in a local because, inside coroutineScope, this refers to the
                // CoroutineScope rather than the pointer input scope.
                val pointer = this
                // The block is cast to a suspend CoroutineScope lambda and invoked in this scope.
                // The continuation passed to it does nothing on completion, and coroutineScope
                // waits for any children it starts.
                coroutineScope {
                    // Kind 0 runs the press (kind 1) and drag (kind 2) handling side by side.
                    val block: Any = PointerInputBlock(pointer, controller, Continuation(coroutineContext) {}, 0)
                    @Suppress("UNCHECKED_CAST")
                    (block as suspend CoroutineScope.() -> Unit)(this)
                }
            })
        }
        // The pointer goes down at the center, moves 60 and then 40 pixels right, and lifts
        // normally. No cancel is expected, and the total movement is 100 pixels.
        onNodeWithTag("area").performTouchInput { down(center); moveBy(Offset(60f, 0f)); moveBy(Offset(40f, 0f)); up() }
        // Lets the gesture coroutines finish handling the events before the assertions.
        waitForIdle()
        assertEquals(listOf("press", "start", "end"), seen)
        // The drag reports what passed the touch slop, then every later move.
        assertEquals(100f - slop, moved.x, 0.01f)
    }
}
