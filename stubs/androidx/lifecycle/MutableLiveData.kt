// Stands in for lifecycle-livedata's MutableLiveData (Android only): postValue and the value it holds.
package androidx.lifecycle

open class MutableLiveData<T> {
    @Volatile
    var value: T? = null

    fun postValue(value: T) {
        this.value = value
    }
}
