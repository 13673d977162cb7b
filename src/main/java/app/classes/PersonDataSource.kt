/*
 * In app.classes, PersonDataSource names datasource's RemotePersonSource.
 */
package app.classes

typealias PersonDataSource = datasource.RemotePersonSource
