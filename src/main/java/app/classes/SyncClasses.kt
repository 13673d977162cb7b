/*
 * Stores a batch of synced classes one at a time. Each class is written only when its lastModified
 * is newer than the stored row, and written rows are counted in counter.
 */
package app.classes

import app.model.ClassModel
import kotlin.jvm.internal.Ref
import kotlinx.datetime.Instant
import world.respect.datalayer.db.school.composites.PendingClass
import world.respect.datalayer.db.school.entities.ClassEntity

internal suspend fun ClassRepository.syncClasses(classes: List<ClassModel>, storedAt: Instant, counter: Ref.IntRef) {
    val forceOverwrite = false
    // Every class gets the same stored time, storedAt, before conversion.
    val classModels = classes.map { it.copy(stored = storedAt) }
    for (classModel in classModels) {
        val guidHash = idResolver.hash(classModel.guid)
        val classEntity = ClassEntity(
            classModel.guid,
            guidHash,
            classModel.title,
            classModel.status,
            classModel.description,
            classModel.lastModified,
            classModel.stored,
            classModel.studentInviteCode,
            classModel.teacherInviteCode,
        )
        val pendingClass = PendingClass(classEntity)
        // A missing row yields -1L, so any class with lastModified at or after the epoch is
        // written. With a stored value of 1000 ms, an incoming 1000 ms is skipped and 1001 ms is
        // written.
        val storedLastModified = database.classDao().getLastModifiedByUidNum(guidHash) ?: -1L
        // Only write when the incoming class is newer than the stored one
        if (forceOverwrite || pendingClass.entity.lastModified.toEpochMilliseconds() > storedLastModified) {
            database.classDao().upsert(pendingClass.entity)
            // Only written rows are counted, so the caller's counter reflects how many classes
            // changed.
            counter.element++
        }
    }
}
