// Stands in for material3's DatePickerState: the date picked, as epoch millis.
package R

class M0_2 {
    var selectedDateMillis: Long? = null
}
