// Stands in for the HTTP cache library's Room database.
package com.ustadmobile.libcache.db

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

/** The HTTP cache's database; the cache engine keeps its entries here. */
open class UstadCacheDb : RoomDatabase() {
    override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap())
}
