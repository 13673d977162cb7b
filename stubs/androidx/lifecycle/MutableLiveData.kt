// Stands in for lifecycle-livedata's MutableLiveData (Android only): postValue, the value it holds, and asFlow of its values.
package androidx.lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

open class MutableLiveData<T> {
    internal val values = MutableStateFlow<T?>(null)

    var value: T?
        get() = values.value
        set(value) { values.value = value }

    fun postValue(value: T) {
        this.value = value
    }
}

/** asFlow: the values set, from the current one on. */
fun <T> MutableLiveData<T>.asFlow(): Flow<T> = values.filterNotNull()
