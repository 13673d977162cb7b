package applaunch

import android.content.Context

/** The Android context a view model starts activities from. */
class PlatformContext(val context: Context)
