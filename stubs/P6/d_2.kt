// Stands in for kotlinx.serialization's Json (a = its configuration).
package P6

import kotlinx.serialization.json.Json

class d_2(val json: Json) {
    val a get() = json.configuration
}
