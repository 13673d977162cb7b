// Stands in for androidx.work's awaitConstraintsNotMet (private in the library): the first stop reason of a spec.
package androidx.work.impl.workers

import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.first

suspend fun WorkConstraintsTracker.awaitConstraintsNotMet(spec: WorkSpec): Int = track(spec).first { it != 0 }
