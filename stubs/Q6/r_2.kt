// Stands in for kotlinx.serialization's naming-strategy lookup of a descriptor under a Json.
package Q6

object r_2 {
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    fun o(descriptor: M6.g_2, json: P6.d_2): Any? = json.a.namingStrategy
}
