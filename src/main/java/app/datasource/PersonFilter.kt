package app.datasource

import app.model.PersonRole

/** Which persons a list holds; null fields match all. */
data class PersonFilter(
    val common: CommonFilter = CommonFilter(),
    val classGuid: String? = null,
    val role: PersonRole? = null,
) {
    val classUid: String? get() = classGuid
}
