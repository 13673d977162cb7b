// Stands in for navigation's SavedStateViewModel (private): holds a back-stack entry's SavedStateHandle.
package backstack

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateModel(val handle: SavedStateHandle) : ViewModel()
