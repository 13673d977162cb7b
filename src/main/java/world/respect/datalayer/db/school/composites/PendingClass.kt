package world.respect.datalayer.db.school.composites

import world.respect.datalayer.db.school.entities.ClassEntity

/** A class row waiting to be written. */
class PendingClass(val entity: ClassEntity)
