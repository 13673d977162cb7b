// Stand-in for kotlinx.serialization's KSerializer, as the cache library passes it.
package serialization

typealias ValueSerializer = kotlinx.serialization.KSerializer<Any?>
