package app.session.actions

import F9.Holder
import Xa.SessionViewModel
import androidx.lifecycle.Q_2
import d6.a_2
import ga.ContactsScreen
import ga.NavigateAction
import q6.z_2
import U2.SessionStartTask

// kind selects the action: 0 opens the contacts screen for the entry, anything else launches a task for it
class SessionAction(val owner: SessionViewModel, val entry: Holder, val kind: Int) : a_2 {
	override fun invoke(): Any {
		when (kind) {
			0 -> {
				val userId = entry.uid
				
				owner.navigation.postValue(NavigateAction(ContactsScreen(userId)))
			}

			else -> {
				val targetId = entry.uid

				z_2.x(Q_2.g(owner), null, null, SessionStartTask(owner, targetId, null, 7), 3)
			}
		}
		
		// The same value is returned for either kind, so the result never reveals which branch
		// ran.
		return Unit
	}
}
