// Stands in for an unnamed library adapter around a DataSource.
package adapters

import sources.DataSource

class SourceAdapter(val kind: Int, val source: DataSource)
