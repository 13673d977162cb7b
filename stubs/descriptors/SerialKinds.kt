// Stands in for kotlinx.serialization's serial kinds (VALUE = the contextual kind of a polymorphic value).
package descriptors

import kotlinx.serialization.descriptors.SerialKind

object SerialKinds {
    val VALUE: SerialKind = SerialKind.CONTEXTUAL
}
