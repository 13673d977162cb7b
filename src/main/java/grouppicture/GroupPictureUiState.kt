/*
 * Group picture screen state: a person's load state.
 */
package grouppicture

import app.model.Person
import dataload.DataLoadState

data class GroupPictureUiState(val person: DataLoadState<Person>)
