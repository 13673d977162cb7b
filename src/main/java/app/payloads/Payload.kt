/*
 * Wraps one value of any type; equality compares that content.
 */
package app.payloads

data class Payload(val content: Any?)
