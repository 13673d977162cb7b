// Stands in for library statics: kotlinx.serialization's buildSerialDescriptor (k) and navigation-compose's composable(route class, content) (n).
package P2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlin.reflect.KClass

object C_2 {
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun k(name: String, kind: SerialKind, typeParameters: Array<out SerialDescriptor>, builder: (ClassSerialDescriptorBuilder) -> Any?): SerialDescriptor =
        buildSerialDescriptor(name, kind, *typeParameters) { builder(this) }

    /** composable<route>(content): registers the route class's content in the graph. */
    @JvmStatic fun n(builder: h2.y_2, route: KClass<*>, content: Any?) { builder.destinations[route] = content }
}
