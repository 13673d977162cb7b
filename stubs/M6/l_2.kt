// Stands in for kotlinx.serialization's SerialKind (n = ENUM).
package M6

import kotlinx.serialization.descriptors.SerialKind

object l_2 {
    @JvmField val n: SerialKind = SerialKind.ENUM
}
