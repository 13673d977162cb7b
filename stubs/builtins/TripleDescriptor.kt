// Stands in for kotlinx.serialization's TripleSerializer (its three element serializers).
package builtins

import kotlinx.serialization.KSerializer

class TripleDescriptor(val firstSerializer: KSerializer<*>, val secondSerializer: KSerializer<*>, val thirdSerializer: KSerializer<*>)
