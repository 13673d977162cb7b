/*
 * In app.account, DataLoadState names dataload.DataLoadState with the same type parameter.
 */
package app.account

typealias DataLoadState<T> = dataload.DataLoadState<T>
