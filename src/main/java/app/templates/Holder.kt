package app.templates

/** A report template as listed. */
data class Holder(val id: String)
