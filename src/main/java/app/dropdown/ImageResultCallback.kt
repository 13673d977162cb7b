package app.dropdown

/** Hands a picked image's uri on; nothing picked sends nothing. */
class ImageResultCallback(val kind: Int, val onImageUriChanged: (String) -> Unit) : (Any?) -> Unit {
    override fun invoke(uri: Any?) {
        if (uri != null) onImageUriChanged(uri.toString())
    }
}
