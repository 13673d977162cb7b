package app.school.db

import app.school.local.ScopedPreferencesStore
import app.session.AccountUserId
import world.respect.datalayer.db.RespectSchoolDatabase

/** The account's view of its school's local database. */
class SchoolDataSource(val db: RespectSchoolDatabase, val userId: AccountUserId, val preferences: ScopedPreferencesStore)
