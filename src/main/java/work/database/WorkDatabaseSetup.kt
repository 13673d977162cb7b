/*
 * A migration whose work is chosen by a mode number. Both overrides dispatch on mode: mode 0 acts
 * in migrate, modes 1 and 2 act in onDatabase, and each mode defers to the superclass in the other
 * method. Any other mode defers to the superclass in both.
 */
package work.database

import androidx.sqlite.SQLiteConnection
import core.Clock

import migrations.Migration

import shared.RetentionConstants


import sqlsupport.SupportSQLiteDatabase

import java.util.Properties

// Mode 0 loads the directory properties, 1 prunes old finished work, 2 runs the given callback
class WorkDatabaseSetup(val mode: Int, val argument: Any?) : Migration() {

    /**
     * A Clock alone selects pruning, with the clock as the argument.
     */
    constructor(clock: Clock) : this(1, clock)

    override fun migrate(connection: SQLiteConnection) {
        when (mode) {
            0 -> {
                val properties = Properties()
                val defaultStream = WorkDatabaseSetup::class.java.classLoader
                    ?.getResourceAsStream("directories/default.properties")
                    ?: throw IllegalStateException("default.properties not found in resources")
                // The local file loads after the defaults, so keys present in both take the local
                // value.
                defaultStream.use { stream ->
                    properties.load(stream)
                }
                // Local overrides are optional
                WorkDatabaseSetup::class.java.classLoader
                    ?.getResourceAsStream("directories/local.properties")
                    ?.use { stream ->
                        properties.load(stream)
                    }

                properties.forEach(DirectoryPropertyHandler(this, connection))
            }
            else -> super.migrate(connection)
        }
    }

    override fun onDatabase(db: SupportSQLiteDatabase) {
        when (mode) {
            1 -> {
                db.beginTransaction()
                try {
                    // Deletes rows in states 2, 3 or 5 whose enqueue time plus retention is
                    // earlier than now minus the prune threshold. A row is kept while any
                    // dependent outside those states still lists it as a prerequisite.
                    db.execSQL(
                        "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < "
                            + ((argument as Clock).currentTimeMillis() - RetentionConstants.PRUNE_THRESHOLD_MILLIS)
                            + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))"
                    )
                    // Without this mark, endTransaction rolls the delete back, as it does when
                    // execSQL throws.
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = argument as (SupportSQLiteDatabase) -> Unit
                callback.invoke(db)
            }
            else -> super.onDatabase(db)
        }
    }
}
