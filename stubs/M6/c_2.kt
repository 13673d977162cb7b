// Stands in for kotlinx.serialization's PolymorphicKind (o = SEALED).
package M6

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind

@OptIn(ExperimentalSerializationApi::class)
object c_2 {
    @JvmField val o: PolymorphicKind = PolymorphicKind.SEALED
}
