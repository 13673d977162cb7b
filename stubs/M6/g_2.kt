// Stands in for kotlinx.serialization's SerialDescriptor with its short member names (d = elementsCount, h = element annotations, c = kind, e = element name).
package M6

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
interface g_2 : kotlinx.serialization.descriptors.SerialDescriptor {
    fun d(): Int = elementsCount
    fun h(index: Int): List<Annotation> = getElementAnnotations(index)
    fun c(): kotlinx.serialization.descriptors.SerialKind = kind
    fun e(index: Int): String = getElementName(index)
}
