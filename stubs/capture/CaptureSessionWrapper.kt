// Stand-in for androidx.core's ContentCaptureSessionCompat (Android-only): a capture session tied to its host view.
package capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

class CaptureSessionWrapper(val kind: Int, val session: ContentCaptureSession, val view: View)
