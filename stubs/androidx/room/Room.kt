// Stands in for Room's Android entry, databaseBuilder(Context, Class, name), which room-runtime-jvm lacks.
package androidx.room

import android.content.Context

object Room {
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String) = Builder(context, klass, name)

    /** Keeps the callbacks and makes the database; like Android's, it opens on first use. */
    class Builder<T : RoomDatabase>(val context: Context, val klass: Class<T>, val name: String) {
        val callbacks = mutableListOf<RoomDatabase.Callback>()

        fun addCallback(callback: RoomDatabase.Callback) = apply { callbacks += callback }

        fun build(): T = klass.getDeclaredConstructor().newInstance()
    }
}
