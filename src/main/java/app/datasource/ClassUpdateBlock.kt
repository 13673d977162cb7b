package app.datasource

import app.classes.ClassRepository
import app.classes.syncClasses
import app.model.ClassModel
import kotlin.jvm.internal.Ref
import kotlinx.datetime.Instant

/** The body of a class sync transaction. */
class ClassUpdateBlock(
    private val classes: Any?,
    private val storedAt: Instant,
    private val repository: Any?,
    private val counter: Ref.IntRef,
    completion: Any?,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(transaction: Any?): Any? =
        (repository as ClassRepository).syncClasses(classes as List<ClassModel>, storedAt, counter)
}
