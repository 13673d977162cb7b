// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder.
package descriptors

typealias SerialDescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
