// Stands in for androidx.work's ForegroundInfo (AAR only): the notification a foreground worker shows.
package androidx.work

class ForegroundInfo(val notificationId: Int, val notification: Any?)
