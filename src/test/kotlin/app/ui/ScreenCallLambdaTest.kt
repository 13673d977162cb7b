/*
 * Composes four kinds of ScreenCallLambda, chosen by its second argument, in one Composer pass,
 * then checks the texts they emit in order and that a click on the first kind reaches its
 * callback.
 */
package app.ui

import androidx.compose.ui.Modifier
import lambdas.ComposeLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.Composer

class ScreenCallLambdaTest {
    @Test
    fun eachKindCallsItsComposableAgainWithTheCapturedArguments() {
        val clicked = ArrayList<String>()
        // The composables get the Composer as their third argument and use it to show their other
        // arguments as text.
        val pair = ComposeLambda(0, { a: Any?, b: Any?, c: Any?, _: Any? -> (c as Composer).show("Text", "$a-$b") }, false)
        val item = ComposeLambda(0, { _: Any?, it: Any?, c: Any?, _: Any? -> (c as Composer).show("Text", "$it") }, false)
        val holder = app.saveable.SaveableStateHolder(LinkedHashMap<Any?, Any?>())
        val ui = Composer.compose { c ->
            ScreenCallLambda(0, 1, "More", { it: String -> clicked.add(it) }, Modifier).invoke(c, 0)
            ScreenCallLambda(0, 2, pair, "x", "y").invoke(c, 0)
            // Kind 3 composes item once per list element, giving 1 and then 2.
            ScreenCallLambda(0, 3, object : app.chart.K_2 {}, arrayListOf(1, 2), item).invoke(c, 0)
            ScreenCallLambda(0, 4, holder, "k", ComposeLambda(0, { c: Any?, _: Any? -> (c as Composer).show("Text", "kept") }, false)).invoke(c, 0)
        }
        assertEquals(listOf("More", "x-y", "1", "2", "kept"), ui.texts())
        ui.click("More")
        assertEquals(listOf("More"), clicked)
    }
}
