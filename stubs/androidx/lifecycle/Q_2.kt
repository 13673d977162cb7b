// Stands in for lifecycle's viewModelScope accessor (g).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object Q_2 {
    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
