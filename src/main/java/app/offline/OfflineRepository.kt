package app.offline

/** Reads from the server and keeps what it reads in the local database and the cache. */
class OfflineRepository(val remote: RemoteSource, val localDb: LocalStore, val cache: CacheSource)
