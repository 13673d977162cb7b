package app.datasource

import androidx.room.TransactionScope
import app.classes.ClassRepository
import app.classes.syncClasses
import app.model.ClassModel
import kotlin.jvm.internal.Ref
import kotlinx.datetime.Instant

/** The transaction body that syncs incoming classes into the local class store, counting rows written. */
class ClassUpdateBlock(
    private val classes: Any?,
    private val storedAt: Instant,
    private val target: Any?,
    private val counter: Ref.IntRef,
    private val completion: Any?,
) : suspend (TransactionScope<Unit>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: TransactionScope<Unit>) =
        (target as ClassRepository).syncClasses(classes as List<ClassModel>, storedAt, counter)
}
