// Stands in for kotlinx.serialization's PolymorphicSerializer.
package serializers

typealias PolymorphicSerializer = kotlinx.serialization.PolymorphicSerializer<*>
