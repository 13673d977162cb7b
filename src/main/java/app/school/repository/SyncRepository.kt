package app.school.repository

import app.school.datasource.DbDataSource
import app.school.datasource.HttpDataSource
import app.school.db.SchoolDataSource
import app.school.sync.SyncPolicy

/** The account's school data: local first, kept in step with the school server. */
class SyncRepository(
    val local: DbDataSource,
    val remote: HttpDataSource,
    val syncPolicy: SyncPolicy,
    val schoolDataSource: SchoolDataSource,
) {
    val classRepo: school.repo.ClassRepo get() = TODO("issue 18")
    val enrollmentRepo: school.repo.EnrollmentRepo get() = TODO("issue 18")
    val personRepo: school.repo.PersonRepo get() = TODO("issue 18")
}
