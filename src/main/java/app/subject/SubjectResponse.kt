package app.subject

data class SubjectResponse(
    val subject: Subject,
    val questions: List<Any?>? = null,
    val tags: List<Any?>? = null,
    val pages: List<Any?>? = null,
    val recentPages: List<Any?>? = null,
) {
    data class Subject(val name: String)
}
