// Stands in for kotlinx.serialization's PluginGeneratedSerialDescriptor (k = addElement).
package O6

open class f0_2(val serialName: String, val elementsCount: Int) {
    val names = ArrayList<String>()
    val optional = ArrayList<Boolean>()

    fun k(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }
}
