/*
 * Bundles a Context, a device info source and its coordinator as properties.
 */
package app.device

import android.content.Context

class DeviceStore(val context: Context, val source: DeviceInfoSource, val coordinator: DeviceInfoCoordinator)
