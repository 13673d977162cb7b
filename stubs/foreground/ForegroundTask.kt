// Stands in for WorkManager's foreground-info update task.
package foreground

fun interface ForegroundTask {
    fun run()
}
