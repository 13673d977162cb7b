/*
 * Holds the LocalStore given at construction and nothing else.
 */
package app.offline

class CacheSource(val db: LocalStore)
