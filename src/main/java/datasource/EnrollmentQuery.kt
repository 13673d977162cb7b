/*
 * Names app.datasource.EnrollmentFilter as EnrollmentQuery, the filter that enrollment sources
 * take.
 */
package datasource

typealias EnrollmentQuery = app.datasource.EnrollmentFilter
