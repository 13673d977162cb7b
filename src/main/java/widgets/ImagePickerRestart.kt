/*
 * Recomposes the image picker using the arguments it captured.
 */
package widgets

import androidx.compose.ui.Modifier
import app.dropdown.ImagePicker
import runtime.Composer

/** Restarts [ImagePicker] with the arguments it was called with. */
class ImagePickerRestart(
    val changed: Int, val kind: Int, val imageUri: String?, val onImageUriChanged: (String) -> Unit, val modifier: Modifier,
) : (Any?, Any?) -> Unit {
    /**
     * The saved changed flags are passed on with their lowest bit set (changed or 1), through
     * V.p_2.D.
     */
    override fun invoke(composer: Any?, force: Any?) = ImagePicker(imageUri, onImageUriChanged, modifier, composer as Composer, V.p_2.D(changed or 1))
}
