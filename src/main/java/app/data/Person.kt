package app.data

/** The state of one fetch. */
typealias Person = dataload.DataLoadState<Any?>
