// Stands in for kotlinx.serialization's ObjectSerializer (internal): an object's serial name, instance and annotations.
package serializers

class ListDescriptor(val serialName: String, val objectInstance: Any, classAnnotations: Array<Annotation>) {
    val annotations: List<Annotation> = classAnnotations.asList()
}
