/*
 * Builds a fresh Paging source for one of five list queries, choosing the query from the integer
 * kind and casting source and argument to the types that query needs. Kinds 0 to 2 read the local
 * Room database through DAO paging queries: string ids are hashed with the source's idResolver,
 * and TransformingPagingSource maps each entity to a model. Kind 3 and every other value page over
 * HTTP with OffsetLimitPagingSource. The kind, source and argument must agree, or a cast throws
 * ClassCastException when invoke runs rather than when the factory is built.
 */
package app.classes

import androidx.paging.PagingSource
import app.datasource.ClassFilter
import app.datasource.EnrollmentFilter
import app.datasource.PersonFilter
import app.http.ClassHttpDataSource
import app.http.EnrollmentHttpDataSource
import app.model.ClassModel
import app.model.Enrollment
import app.paging.PagingSourceFactory
import app.paging.offset.OffsetLimitPagingSource
import app.shared.DataLayerSource
import io.ktor.util.reflect.typeInfo
import paging.source.TransformingPagingSource
import world.respect.datalayer.db.school.entities.ClassEntity

class ClassQueryProvider(
    val source: DataLayerSource,
    val argument: Any,
    val kind: Int,
) : PagingSourceFactory {

    /**
     * The Paging library calls this each time it needs a source. A new source, with a rebuilt DAO
     * query, is returned on every call because an invalidated PagingSource cannot be reused.
     */
    override fun invoke(): PagingSource<*, *> {
        return when (kind) {
            0 -> {
                val repository = source as ClassRepository
                val filter = argument as ClassFilter

                // A filter without a guid passes 0L as guidHash; otherwise the guid string is
                // hashed to the numeric key the DAO compares.
                val guidHash = filter.common.guid?.let { repository.idResolver.hash(it) } ?: 0L

                val query = repository.database.classDao().findAllAsPagingSource(
                    since = 0,
                    guidHash = guidHash,
                    code = null,
                )

                TransformingPagingSource(
                    query,
                    { clazz: ClassEntity ->
                        ClassModel(
                            clazz.guid,
                            clazz.title,
                            clazz.status,
                            clazz.description,
                            clazz.lastModified,
                            clazz.stored,
                            clazz.studentInviteCode,
                            clazz.teacherInviteCode,
                        )
                    },
                    null,
                )
            }

            1 -> {
                val enrollmentSource = source as EnrollmentDataSourceDb
                val filter = argument as EnrollmentFilter
                val idResolver = enrollmentSource.idResolver

                // Each of the three optional ids is hashed separately, and any that is null
                // becomes 0L.
                val uidNum = filter.common.guid?.let { idResolver.hash(it) } ?: 0L
                val classUidNum = filter.classUid?.let { idResolver.hash(it) } ?: 0L
                val personUidNum = filter.personUid?.let { idResolver.hash(it) } ?: 0L

                val query = enrollmentSource.database.enrollmentDao().findAllAsPagingSource(
                    since = 0,
                    uidNum = uidNum,
                    classUidNum = classUidNum,
                    role = 0,
                    personUidNum = personUidNum,
                )

                TransformingPagingSource(query, { it.toModel() }, null)
            }

            2 -> {
                val personSource = source as PersonDataSourceDb
                val filter = argument as PersonFilter
                val idResolver = personSource.idResolver

                val guidHash = filter.common.guid?.let { idResolver.hash(it) } ?: 0L
                val classUidNum = filter.classUid?.let { idResolver.hash(it) } ?: 0L
                val roleFlag = filter.role?.flag ?: 0
                // The clock is read once here, so every page this source loads uses the same
                // timeNow until the factory is invoked again.
                val currentTime = System.currentTimeMillis()

                val query = personSource.database.personDao().findAllAsPagingSource(
                    since = 0,
                    guidHash = guidHash,
                    classUidNum = classUidNum,
                    role = roleFlag,
                    timeNow = currentTime,
                )

                TransformingPagingSource(query, { it.toModel() }, "persondb-mapped")
            }

            3 -> {
                val classSource = source as ClassHttpDataSource
                val filter = argument as ClassFilter

                // The URL and the headers are passed as lambdas, so listUrl and requestHeaders run
                // when the paging source calls them rather than once here.
                OffsetLimitPagingSource<Int, List<ClassModel>, ClassModel, ClassModel>(
                    { classSource.listUrl(filter) },
                    classSource.httpClient,
                    classSource.validationHelper,
                    typeInfo<List<ClassModel>>(),
                    { classSource.requestHeaders() },
                )
            }

            else -> {
                // Any kind other than 0 to 3 lands here, so an unknown kind fails on the
                // EnrollmentHttpDataSource cast unless the source happens to be that type.
                val enrollmentSource = source as EnrollmentHttpDataSource
                val filter = argument as EnrollmentFilter

                OffsetLimitPagingSource<Int, List<Enrollment>, Enrollment, Enrollment>(
                    { enrollmentSource.listUrl(filter) },
                    enrollmentSource.httpClient,
                    enrollmentSource.validationHelper,
                    typeInfo<List<Enrollment>>(),
                    { enrollmentSource.requestHeaders() },
                )
            }
        }
    }
}
