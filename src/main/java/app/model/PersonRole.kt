package app.model

/** The role a person holds in a class; flag is how enrollments store it. */
enum class PersonRole(val flag: Int) { STUDENT(1), TEACHER(2), PARENT(4) }
