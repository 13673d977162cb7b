package app.data

/** The scope a source serves items in, by its number. */
data class Scope(val id: Int)
