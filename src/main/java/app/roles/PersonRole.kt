package app.roles

import kotlinx.serialization.Serializable

@Serializable
enum class PersonRole { STUDENT, TEACHER, PARENT }
