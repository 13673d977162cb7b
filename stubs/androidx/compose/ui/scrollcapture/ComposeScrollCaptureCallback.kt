// Stands in for compose-ui's Android ComposeScrollCaptureCallback: answers an image request with the area it captured.
package androidx.compose.ui.scrollcapture

import android.view.ScrollCaptureSession
import androidx.compose.ui.unit.IntRect

class ComposeScrollCaptureCallback(private val viewport: IntRect) {
    /** Captures the part of the request that lies in the scrolled viewport. */
    suspend fun onScrollCaptureImageRequest(session: ScrollCaptureSession, captureArea: IntRect): IntRect =
        captureArea.intersect(viewport)
}
