package dataload

/** The source of data that stands in until the real data arrives. */
object Placeholder
