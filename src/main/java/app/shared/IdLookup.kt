package app.shared

/** A local source whose rows are keyed by the hashes of their guids. */
interface IdLookup : DataLayerSource
