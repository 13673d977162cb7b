package Xa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.RedeemFailed
import app.account.RedeemResult
import app.account.RedeemSignedIn
import app.navigation.HomeRoute
import app.navigation.NavigateCommand
import kotlinx.coroutines.flow.MutableStateFlow

/** The session screen: its navigation requests and the task it runs for an entry's user (signing the user in). */
class SessionViewModel(val task: suspend (String) -> RedeemResult) : ViewModel() {
    val navigation = MutableLiveData<Any?>()
    val errorText = MutableStateFlow<String?>(null)

    /** Runs the task for the user: signed in, the app goes home; a failure is shown. */
    suspend fun start(uid: String) {
        when (val answer = task(uid)) {
            is RedeemSignedIn -> navigation.postValue(NavigateCommand(HomeRoute, clearBackStack = true))
            is RedeemFailed -> errorText.value = answer.message
            else -> {}
        }
    }
}
