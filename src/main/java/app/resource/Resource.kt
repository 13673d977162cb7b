/*
 * The local name for the data-load state that loaded resources use.
 */
package app.resource

typealias Resource<T> = dataload.DataLoadState<T>
