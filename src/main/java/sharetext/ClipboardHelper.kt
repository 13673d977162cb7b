/*
 * Gets the system clipboard manager from the given context.
 */
package sharetext

import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper(val context: Context) {
    /**
     * The manager is looked up once, when the helper is constructed.
     */
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
