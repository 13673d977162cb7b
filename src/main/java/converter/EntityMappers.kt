/*
 * Exposes app.cache.storage.EntityMappers in the converter package under the same name.
 */
package converter

typealias EntityMappers = app.cache.storage.EntityMappers
