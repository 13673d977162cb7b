/*
 * Checks that the image icon passes its model and content scale to the Image node, and that the
 * restart lambda composes another Image with its own arguments, a null model and Fit. It runs
 * under Robolectric.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.Composer

@RunWith(RobolectricTestRunner::class)
class ImageIconRobolectricTest {
    @Test
    fun imageIconLoadsTheUriWithTheCachedFallbackAndRestartsTheSame() {
        val ui = Composer.compose { c ->
            ImageIcon("https://example.org/a.png", ContentScale.Crop, Modifier, c, 0)
            // The restart lambda is given a null model and Fit, so the second Image must carry
            // these rather than the first call's values.
            ScreenCallLambda(0, 0, null, ContentScale.Fit, Modifier).invoke(c, 0)
        }
        val (first, restarted) = ui.nodes("Image")
        assertEquals(listOf<Any?>("https://example.org/a.png", ContentScale.Crop), listOf(first.attrs["model"], first.attrs["contentScale"]))
        assertEquals(listOf<Any?>(null, ContentScale.Fit), listOf(restarted.attrs["model"], restarted.attrs["contentScale"]))
        assertEquals("Filled.Image", M3.a_2.l?.name)
    }
}
