// Stands in for kotlinx.serialization's sealed-class descriptor builder: a "type" name and a contextual "value".
package K6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class e_2(val serializer: f_2, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        // Here the value descriptor stays empty; kotlinx.serialization's sealed serializer adds
        // each subclass's descriptor to it.
        builder.element("value", buildSerialDescriptor("kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">", SerialKind.CONTEXTUAL))
        builder.annotations = serializer.annotations
    }
}
