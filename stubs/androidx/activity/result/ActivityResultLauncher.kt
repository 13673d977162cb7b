// Stands in for androidx.activity's ActivityResultLauncher: keeps the last input and hands results to its callback.
package androidx.activity.result

class ActivityResultLauncher(@JvmField val contract: Any?, @JvmField var onResult: (Any?) -> Unit) {
    @JvmField var launched: Any? = null
    fun launch(input: Any?) { launched = input; pending.add(this) }
    /** What the system would do when the launched activity returns [result]. */
    fun deliver(result: Any?) = onResult(result)

    companion object {
        /** Launchers whose activity the system has yet to return from, oldest first. */
        @JvmField val pending = ArrayList<ActivityResultLauncher>()
    }
}
