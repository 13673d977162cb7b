/*
 * A contract only; updateLocal defaults to store through WritableDataSource.
 */
package datasource

import dataload.SchoolRef
import paging.IPagingSourceFactory
import world.respect.datalayer.school.model.Enrollment

/** Enrollments: page a list, store. */
interface RemoteEnrollmentSource : WritableDataSource<Enrollment> {
    /**
     * Page keys are Int; loadParams picks the school and listParams filters the enrollments.
     */
    fun listAsPagingSource(loadParams: SchoolRef, listParams: EnrollmentQuery): IPagingSourceFactory<Int, Enrollment>
}
