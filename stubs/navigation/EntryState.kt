// Stands in for navigation's NavBackStackEntryImpl: whether the entry is on the back stack, its lifecycle, store owner and factory.
package navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class EntryState(var isAdded: Boolean, val lifecycle: Lifecycle, val owner: ViewModelStoreOwner, val factory: Lazy<ViewModelProvider.Factory>)
