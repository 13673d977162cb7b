package app.account

/** Settings of a local data source. */
class SourceConfig
