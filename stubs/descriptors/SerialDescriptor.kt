// Stands in for kotlinx.serialization's SerialDescriptor, with its element getters under their short names.
package descriptors

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
interface SerialDescriptor : kotlinx.serialization.descriptors.SerialDescriptor {
    fun elementName(index: Int): String = getElementName(index)
    fun elementDescriptor(index: Int): kotlinx.serialization.descriptors.SerialDescriptor = getElementDescriptor(index)
}
