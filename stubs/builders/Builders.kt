// Stands in for kotlinx.serialization's buildSerialDescriptor, with its type parameters as an array.
package builders

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object Builders {
    @OptIn(InternalSerializationApi::class)
    fun buildSerialDescriptor(name: String, kind: SerialKind, typeParameters: Array<out SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(name, kind, *typeParameters)
}
