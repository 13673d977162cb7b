/*
 * Serializable subject payload: the subject's name, plus question, tag, page and recent page
 * lists, each of which is null when absent.
 */
package app.subject

import kotlinx.serialization.Serializable

@Serializable
data class SubjectResponse(
    val subject: Subject,
    val questions: List<String>? = null,
    val tags: List<String>? = null,
    val pages: List<String>? = null,
    val recentPages: List<String>? = null,
) {
    @Serializable
    data class Subject(val name: String)
}
