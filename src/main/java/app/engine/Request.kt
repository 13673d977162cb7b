/*
 * Pairs a key with a query; equality and hashing use both.
 */
package app.engine

data class Request(val key: Any?, val query: Any?)
