/*
 * Wraps a single device info source, exposed unchanged as a property.
 */
package app.device

class DeviceInfoRepository(val source: DeviceInfoSource)
