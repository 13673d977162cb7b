// Stands in for compose-ui's SessionMutex.Session: the job of a running session and the value it made.
package app.session

import kotlinx.coroutines.Job

class ActiveSession(val job: Job, val value: Any?)
