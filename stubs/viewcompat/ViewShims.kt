// Stand-in for androidx.core's ViewCompatShims (Android-only): content-capture importance of a view.
package viewcompat

import android.view.View

object ViewShims {
    fun makeImportantForContentCapture(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}
