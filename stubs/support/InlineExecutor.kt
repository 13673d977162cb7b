// Stands in for WorkManager's direct executor.
package support

import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

object InlineExecutor {
    @JvmField val INSTANCE: Executor = MoreExecutors.directExecutor()
}
