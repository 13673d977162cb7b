/*
 * Holds an Android Context as its only state and declares no methods.
 */
package app.device

import android.content.Context

class DeviceInfoSource(val context: Context)
