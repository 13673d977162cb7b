package app.offline

/** A local database that takes the items of synced pages. */
fun interface LocalStore {
    suspend fun updateLocal(items: List<Any>)
}
