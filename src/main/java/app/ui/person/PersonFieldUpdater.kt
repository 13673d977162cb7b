/*
 * Text-change callback that copies person with the new value, index 0 into firstName and any other
 * index into lastName, and passes the copy to onChanged; a null person makes each call do nothing.
 */
package app.ui.person

import world.respect.datalayer.school.model.Person

class PersonFieldUpdater(
    val fieldIndex: Int,
    val person: Person?,
    val onChanged: (Person) -> Unit
) : (String) -> Unit {

    override fun invoke(value: String) {
        when (fieldIndex) {
            0 -> {
                person?.copy(firstName = value)?.let(onChanged)
            }

            else -> {
                person?.copy(lastName = value)?.let(onChanged)
            }
        }
    }
}
