// Stands in for kotlinx-datetime's fixed-width number parser (b() = the number of digits it needs).
package E6

class j(private val digits: Int) {
    fun b(): Int = digits
}
