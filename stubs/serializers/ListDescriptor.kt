// Stands in for kotlinx-serialization's ObjectSerializer(serialName, instance, annotations).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

class ListDescriptor(serialName: String, objectInstance: Any, classAnnotations: Array<Annotation>) :
    KSerializer<Any> by ObjectSerializer(serialName, objectInstance, classAnnotations) {
    val annotations: List<Annotation> = classAnnotations.asList()
}
