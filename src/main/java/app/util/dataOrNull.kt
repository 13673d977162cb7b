/*
 * Forwards to the dataOrNull extension: a Success's data, otherwise null.
 */
package app.util

import dataload.DataLoadState
import dataloadext.dataOrNull

fun <T> dataOrNull(resource: DataLoadState<T>): T? = resource.dataOrNull()
