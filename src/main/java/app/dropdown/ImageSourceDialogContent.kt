package app.dropdown

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import runtime.Composer

/**
 * The image source dialog: pick from the media picker, pick a file, or take a picture into a new
 * file, and remove the image when there is one. Each choice closes the dialog.
 */
class ImageSourceDialogContent(
    val mediaLauncher: ActivityResultLauncher, val contentLauncher: ActivityResultLauncher, val scope: CoroutineScope,
    val context: Context, val cameraImageUri: MutableState<Any?>, val cameraLauncher: ActivityResultLauncher, val imageUri: String?,
    val onImageUriChanged: (String) -> Unit, val showSourceDialog: MutableState<Boolean>,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        composer.show("Button", null, { showSourceDialog.value = false; mediaLauncher.launch("image/*") }, attrs = mapOf("source" to "media"))
        composer.show("Button", null, { showSourceDialog.value = false; contentLauncher.launch("image/*") }, attrs = mapOf("source" to "content"))
        composer.show("Button", null, {
            showSourceDialog.value = false
            val uri = File.createTempFile("camera", ".jpg").toURI().toString()
            cameraImageUri.value = uri
            cameraLauncher.launch(uri)
        }, attrs = mapOf("source" to "camera"))
        if (imageUri != null) {
            composer.show("Button", null, { showSourceDialog.value = false; onImageUriChanged("") }, attrs = mapOf("source" to "remove"))
        }
    }
}
