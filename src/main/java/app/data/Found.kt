/*
 * In app.data, a found result is dataload's Success holding an Any? value.
 */
package app.data

typealias Found = dataload.Success<Any?>
