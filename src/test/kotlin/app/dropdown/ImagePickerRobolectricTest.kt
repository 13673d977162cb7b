/*
 * Checks that ImagePicker's button opens a source chooser and that both the media result and the
 * camera result reach the callback. Results are delivered by taking pending launches off the
 * ActivityResultLauncher queue in launch order. For the camera, the value passed on is the one it
 * was launched with, once it reports true.
 */
package app.dropdown

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.Composer

@RunWith(RobolectricTestRunner::class)
class ImagePickerRobolectricTest {
    private val got = ArrayList<Any?>()

    @Test
    fun imagePickerTakesTheUriFromTheChosenSource() {
        val ui = Composer.compose { c -> ImagePicker(null, { got.add(it) }, Modifier, c, 0) }
        ui.nodes("Button").single().onClick!!()
        // A recompose is needed after the button click before the source options can be found.
        ui.recompose().shown().first { it.attrs["source"] == "media" }.onClick!!()
        ActivityResultLauncher.pending.removeAt(0).deliver("file:/a.png")
        ui.recompose().nodes("Button").single().onClick!!()
        ui.recompose().shown().first { it.attrs["source"] == "camera" }.onClick!!()
        val camera = ActivityResultLauncher.pending.removeAt(0)
        camera.deliver(true)
        assertEquals(listOf("file:/a.png", camera.launched), got)
    }
}
