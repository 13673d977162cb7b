/*
 * Holds an indicator's load state, which is NOT_FOUND until something is loaded.
 */
package viewmodel

import dataload.DataLoadState
import dataload.NoDataLoadedState
import world.respect.datalayer.school.model.Indicator

data class ViewState(val entity: DataLoadState<Indicator> = NoDataLoadedState(NoDataLoadedState.Reason.NOT_FOUND))
