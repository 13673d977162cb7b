/*
 * The local name for the dataload Success state, which carries its data.
 */
package app.resource

typealias Success<T> = dataload.Success<T>
