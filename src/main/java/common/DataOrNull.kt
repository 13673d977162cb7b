/*
 * Forwards a load state to the loadstate package's dataOrNull extension.
 */
package common

import dataload.DataLoadState
import loadstate.dataOrNull

fun <T> dataOrNull(state: DataLoadState<T>): T? = state.dataOrNull()
