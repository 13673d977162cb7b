// Stands in for kotlinx.serialization's JsonNames annotation (names() = the alternative names).
package P6

interface w_2 {
    fun names(): Array<String>?
}
