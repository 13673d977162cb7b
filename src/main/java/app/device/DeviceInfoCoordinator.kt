/*
 * Pairs a device info repository with a settings store as plain properties.
 */
package app.device

import app.settings.SettingsStore

class DeviceInfoCoordinator(val repository: DeviceInfoRepository, val settings: SettingsStore)
