/*
 * In app.data, DataReady is dataload's Success type with the same type parameter.
 */
package app.data

typealias DataReady<T> = dataload.Success<T>
