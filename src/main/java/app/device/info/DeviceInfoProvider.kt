/*
 * An empty class with no state or members.
 */
package app.device.info

class DeviceInfoProvider
