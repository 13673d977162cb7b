package app.datasource

/** Which enrollments a list holds; null fields match all. */
data class EnrollmentFilter(
    val common: CommonFilter = CommonFilter(),
    val classGuid: String? = null,
    val personUid: String? = null,
) {
    val classUid: String? get() = classGuid
}
