// Stand-in for androidx.work's cleanup threshold: finished work is kept one day past its retention.
package shared

object RetentionConstants {
    const val PRUNE_THRESHOLD_MILLIS = 24L * 60 * 60 * 1000
}
