// Stands in for androidx.work's WorkConstraintsTracker (AAR only): per-spec constraint states, 0 met, else the stop reason.
package androidx.work.impl.constraints

import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.Flow

class WorkConstraintsTracker(private val states: (WorkSpec) -> Flow<Int>) {
    fun track(spec: WorkSpec): Flow<Int> = states(spec)
}
