// Stands in for room-ktx's RoomDatabase.withTransaction (Android only): the block runs in one SQLite transaction, whose listener the database may be.
package androidx.room

import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteTransactionListener

suspend fun <R> SQLiteOpenHelper.withTransaction(block: suspend () -> R): R {
    val db = writableDatabase
    db.beginTransactionWithListener(this as? SQLiteTransactionListener)
    try {
        return block().also { db.setTransactionSuccessful() }
    } finally {
        db.endTransaction()
    }
}
