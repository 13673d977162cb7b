/*
 * Bundles the school database, guid hasher and user id that SyncRepository's local stores use.
 */
package app.school.datasource

import app.session.AccountUserId
import app.shared.IdResolver
import world.respect.datalayer.db.RespectSchoolDatabase

class DbDataSource(val db: RespectSchoolDatabase, val uidGenerator: IdResolver, val userId: AccountUserId)
