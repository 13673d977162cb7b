/*
 * A Room database callback that keeps the base class's behaviour.
 */
package app.cache.db

import androidx.room.RoomDatabase

class CacheDbCallback : RoomDatabase.Callback()
