package world.respect.datalayer.school.model

data class Person(val firstName: String = "", val lastName: String = "")
