/*
 * In app.classes, EnrollmentDataSource names datasource's RemoteEnrollmentSource.
 */
package app.classes

typealias EnrollmentDataSource = datasource.RemoteEnrollmentSource
