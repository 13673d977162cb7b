// Stands in for koin-android's activity scope lifecycle observer: closes the scope when the activity is destroyed.
package activityscope

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.scope.Scope

class ScopeObserver(private val scope: Scope) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        scope.close()
    }
}
