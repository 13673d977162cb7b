// Stands in for room-ktx's RoomDatabase.withTransaction (Android only): the block runs in one SQLite transaction.
package androidx.room

import android.database.sqlite.SQLiteOpenHelper

suspend fun <R> SQLiteOpenHelper.withTransaction(block: suspend () -> R): R {
    val db = writableDatabase
    db.beginTransaction()
    try {
        return block().also { db.setTransactionSuccessful() }
    } finally {
        db.endTransaction()
    }
}
