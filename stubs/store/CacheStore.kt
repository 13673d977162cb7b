// Stand-in for the cache library's store: the cache interceptor that holds the partial directory, Json and logger.
package store

typealias CacheStore = app.cache.interceptor.CacheInterceptor
