/*
 * A templates entry, identified only by its id string.
 */
package app.templates

data class Entry(val id: String)
