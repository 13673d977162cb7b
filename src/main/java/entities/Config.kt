package entities

/** A profile's display configuration: [fields] is a mask of the shown fields. */
data class Config(val fields: Int, val source: Any?)
