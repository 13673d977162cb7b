package Xa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The session screen: its navigation requests and the task it runs for an entry's user. */
class SessionViewModel(val task: suspend (String) -> Unit) : ViewModel() {
    val navigation = MutableLiveData<Any?>()
}
