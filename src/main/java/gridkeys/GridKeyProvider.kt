package gridkeys

/** The key of a grid item: the item itself, as a row's. */
typealias GridKeyProvider = rowkeys.RowKeyProvider
