// Stands in for kotlinx.serialization's String serializer, used for a polymorphic type name.
package builtins

import kotlinx.serialization.builtins.serializer

object TypeSerializer {
    val descriptor = String.serializer().descriptor
}
