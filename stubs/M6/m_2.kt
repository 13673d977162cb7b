// Stands in for kotlinx.serialization's StructureKind (q = OBJECT).
package M6

import kotlinx.serialization.descriptors.StructureKind

object m_2 {
    @JvmField val q: StructureKind = StructureKind.OBJECT
}
