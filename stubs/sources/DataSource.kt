// Stands in for an unnamed library data source that SourceAdapter wraps.
package sources

interface DataSource
