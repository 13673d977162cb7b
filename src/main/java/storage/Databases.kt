package storage

import android.content.Context
import world.respect.datalayer.db.RespectSchoolDatabase

/** Opens the school's local database. */
object Databases {
    fun db(context: Context) = RespectSchoolDatabase(context, "school.db")
}
