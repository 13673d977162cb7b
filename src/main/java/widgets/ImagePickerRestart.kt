package widgets

import V.I_2
import app.dropdown.ImagePicker

/** Restarts [ImagePicker] with the arguments it was called with. */
class ImagePickerRestart(
    val changed: Int, val kind: Int, val imageUri: String?, val onImageUriChanged: (String) -> Unit, val modifier: j0.r_2,
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, force: Any?) = ImagePicker(imageUri, onImageUriChanged, modifier, composer as I_2, V.p_2.D(changed or 1))
}
