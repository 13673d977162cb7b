package app.school.repository

import app.account.SourceConfig
import app.classes.ClassRepository
import app.classes.EnrollmentDataSourceDb
import app.classes.PersonDataSourceDb
import app.http.ClassHttpDataSource
import app.http.EnrollmentHttpDataSource
import app.http.PersonHttpDataSource
import app.school.datasource.DbDataSource
import app.school.datasource.HttpDataSource
import app.school.db.SchoolDataSource
import app.school.sync.SyncPolicy
import batch.BatchWriter
import school.repo.ClassRepo
import school.repo.EnrollmentRepo
import school.repo.PersonRepo

/**
 * The account's school data: local first, kept in step with the school server. Each repository
 * pairs a local store in the school database with an HTTP source on the school URL, and queues
 * what is stored through one BatchWriter.
 */
class SyncRepository(
    val local: DbDataSource,
    val remote: HttpDataSource,
    val syncPolicy: SyncPolicy,
    val schoolDataSource: SchoolDataSource,
) {
    val batchWriter = BatchWriter(local.db)

    val classRepo = ClassRepo(
        ClassRepository(local.db, local.uidGenerator, SourceConfig()),
        ClassHttpDataSource(remote.schoolUrl, remote.httpClient),
        syncPolicy,
        batchWriter,
    )

    val enrollmentRepo = EnrollmentRepo(
        EnrollmentDataSourceDb(local.db, local.uidGenerator),
        EnrollmentHttpDataSource(remote.schoolUrl, remote.httpClient),
        syncPolicy,
        batchWriter,
    )

    val personRepo = PersonRepo(
        PersonDataSourceDb(local.db, local.uidGenerator),
        PersonHttpDataSource(remote.schoolUrl, remote.httpClient),
        syncPolicy,
        batchWriter,
        enrollmentRepo,
    )
}
