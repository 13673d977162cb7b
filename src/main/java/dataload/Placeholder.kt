package dataload

/** Source of data that only stands in until the real data is loaded. */
object Placeholder
