/*
 * A templates search query that holds only its text.
 */
package app.templates

data class Query(val text: String)
