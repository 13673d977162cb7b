package widgets

import androidx.compose.ui.Modifier
import app.dropdown.ImagePicker
import runtime.Composer

/** Restarts [ImagePicker] with the arguments it was called with. */
class ImagePickerRestart(
    val changed: Int, val kind: Int, val imageUri: String?, val onImageUriChanged: (String) -> Unit, val modifier: Modifier,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = ImagePicker(imageUri, onImageUriChanged, modifier, p1 as Composer, V.p_2.D(changed or 1))
}
