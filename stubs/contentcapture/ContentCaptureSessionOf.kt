// Stand-in for androidx.core's ViewCompat.getContentCaptureSession (Android-only).
package contentcapture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

/**
 * Returns the platform session directly, not androidx.core's ContentCaptureSessionCompat wrapper.
 */
fun contentCaptureSessionOf(view: View): ContentCaptureSession? = view.contentCaptureSession
