package app.ui.person

import dataload.DataLoadState
import dataload.NoDataLoadedState
import dataload.Success
import world.respect.datalayer.school.model.Person

data class PersonState(val person: DataLoadState<Person> = NoDataLoadedState()) {
    constructor(person: Person) : this(Success(person))
}
