package app.classes

import app.model.ClassModel
import world.respect.datalayer.db.school.entities.ClassEntity

/** Class rows for the models, each keyed by the hash of its guid. */
fun List<ClassModel>.toEntities(hash: (String) -> Long): List<ClassEntity> = map {
    ClassEntity(
        it.guid, hash(it.guid), it.title, it.status, it.description, it.lastModified, it.stored,
        it.studentInviteCode, it.teacherInviteCode,
    )
}
