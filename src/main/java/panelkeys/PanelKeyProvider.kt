package panelkeys

/** The key of a panel item: the item itself, as a row's. */
typealias PanelKeyProvider = rowkeys.RowKeyProvider
