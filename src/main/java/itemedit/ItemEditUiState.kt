/*
 * Holds the load state of the person being edited.
 */
package itemedit

import app.model.Person
import dataload.DataLoadState

data class ItemEditUiState(val item: DataLoadState<Person>)
