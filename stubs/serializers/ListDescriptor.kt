// Stands in for kotlinx-serialization's ObjectSerializer(serialName, instance, annotations).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

class ListDescriptor<T : Any>(serialName: String, objectInstance: T, annotations: Array<Annotation>) :
    KSerializer<T> by ObjectSerializer(serialName, objectInstance, annotations)
