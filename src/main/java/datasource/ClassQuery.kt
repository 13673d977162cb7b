/*
 * Names app.datasource.ClassFilter as ClassQuery, the list filter that class sources take.
 */
package datasource

typealias ClassQuery = app.datasource.ClassFilter
