// Stand-in for androidx.work's Clock.
package core

fun interface Clock {
    fun currentTimeMillis(): Long
}
