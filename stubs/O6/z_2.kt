// Stands in for kotlinx.serialization's EnumSerializer (b = the enum's values).
package O6

class z_2(@JvmField val b: Array<out Enum<*>>)
