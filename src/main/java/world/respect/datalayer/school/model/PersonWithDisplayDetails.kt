package world.respect.datalayer.school.model

/** A person with what a list shows beside the name. */
data class PersonWithDisplayDetails(val person: Person)
