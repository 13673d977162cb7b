/*
 * Names app.datasource.PersonFilter as PersonQuery, the filter that person sources take.
 */
package datasource

typealias PersonQuery = app.datasource.PersonFilter
