package U2

import Xa.SessionViewModel
import kotlinx.coroutines.CoroutineScope

/** Runs the session's task for one user. */
class SessionStartTask(val owner: SessionViewModel, val uid: String, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.start(uid)
}
