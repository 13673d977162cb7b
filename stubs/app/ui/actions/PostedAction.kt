// Stand-in for Compose's Runnable lambda that runs a snapshot-observer callback posted to the view's handler.
package app.ui.actions

class PostedAction(private val kind: Int, private val callback: () -> Any?) : Runnable {
    override fun run() {
        callback()
    }
}
