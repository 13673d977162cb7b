/*
 * Bundles the cache's parts: the entity mappers, the file request wrapper, the cache database, the
 * retry policy and the response mapper.
 */
package app.cache

import app.cache.response.ResponseMapper
import app.cache.storage.EntityMappers
import app.di.modules.CacheRetryPolicy
import com.ustadmobile.libcache.db.UstadCacheDb

class CacheEngine(
    val mappers: EntityMappers,
    val httpStore: FileRequestWrapper,
    val db: UstadCacheDb,
    val retryPolicy: CacheRetryPolicy,
    val responseMapper: ResponseMapper,
)
