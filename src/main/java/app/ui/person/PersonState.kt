/*
 * Holds a person's load state; a bare Person becomes a Success with no source.
 */
package app.ui.person

import dataload.DataLoadState
import dataload.Success
import world.respect.datalayer.school.model.Person

data class PersonState(val person: DataLoadState<Person>) {
    constructor(person: Person) : this(Success(person))
}
