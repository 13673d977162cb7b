package widgets

import V.I_2
import androidx.compose.ui.Modifier
import app.dropdown.ImagePicker

/** Restarts [ImagePicker] with the arguments it was called with. */
class ImagePickerRestart(
    val changed: Int, val kind: Int, val imageUri: String?, val onImageUriChanged: (String) -> Unit, val modifier: Modifier,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = ImagePicker(imageUri, onImageUriChanged, modifier, p1 as I_2, V.p_2.D(changed or 1))
}
