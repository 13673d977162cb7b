package app.sources

/** Who a merge collects items for. */
interface Collector
