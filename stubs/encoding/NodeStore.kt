// Stands in for kotlinx.serialization's JSON tree encoder: the current tags and the elements put by key.
package encoding

import kotlinx.serialization.json.JsonElement

class NodeStore {
    val tags = ArrayList<Any?>()
    val content = LinkedHashMap<String, JsonElement>()

    fun putElement(key: String, element: JsonElement) {
        content[key] = element
    }
}
