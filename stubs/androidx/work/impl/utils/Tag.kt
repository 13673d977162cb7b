// Stands in for androidx.work's WorkForegroundRunnable log tag (private in the library).
package androidx.work.impl.utils

val TAG = "WorkForegroundRunnable"
