/*
 * Serves enrollments from the school database. Paging goes through ClassQueryProvider kind 1, and
 * storing goes through syncEnrollments inside one transaction.
 */
package app.classes

import androidx.paging.PagingSource
import androidx.room.withTransaction
import app.model.Enrollment
import app.shared.DataLayerSource
import app.shared.IdResolver
import dataload.SchoolRef
import datasource.EnrollmentQuery
import paging.IPagingSourceFactory
import world.respect.datalayer.db.RespectSchoolDatabase

/** Enrollments in the local database. Stored enrollments replace only older rows. */
class EnrollmentDataSourceDb(
    val database: RespectSchoolDatabase,
    val idResolver: IdResolver,
) : EnrollmentDataSource, DataLayerSource {

    /**
     * Each factory call builds a new ClassQueryProvider source, cast unchecked to an enrollment
     * paging source.
     */
    @Suppress("UNCHECKED_CAST")
    override fun listAsPagingSource(loadParams: SchoolRef, listParams: EnrollmentQuery) =
        IPagingSourceFactory { ClassQueryProvider(this, listParams, 1).invoke() as PagingSource<Int, Enrollment> }

    /**
     * The transaction keeps syncEnrollments' per-row lastModified reads and its upsert together.
     */
    override suspend fun store(list: List<Enrollment>) = database.withTransaction { syncEnrollments(list) }
}
