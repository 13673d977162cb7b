/*
 * A response mapper held by CacheEngine. It declares no members.
 */
package app.cache.response

class ResponseMapper
