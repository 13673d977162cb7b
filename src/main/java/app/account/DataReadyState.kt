/*
 * In app.account, a ready data state is dataload's Success type.
 */
package app.account

typealias DataReadyState<T> = dataload.Success<T>
