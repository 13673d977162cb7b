// Stands in for kotlinx.serialization's ObjectSerializer.
package O6

typealias a0_2 = serializers.ListDescriptor
