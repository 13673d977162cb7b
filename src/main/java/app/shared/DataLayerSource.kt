package app.shared

/** A source of school data, local or remote, that a query provider builds paging sources from. */
interface DataLayerSource
