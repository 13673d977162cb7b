package app.school.datasource

import app.school.uid.UidGenerator
import app.session.AccountUserId
import world.respect.datalayer.db.RespectSchoolDatabase

class DbDataSource(val db: RespectSchoolDatabase, val uidGenerator: UidGenerator, val userId: AccountUserId)
