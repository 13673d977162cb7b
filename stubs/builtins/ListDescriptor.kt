// Stands in for kotlinx.serialization's ObjectSerializer.
package builtins

typealias ListDescriptor = serializers.ListDescriptor
