package app.navigation

import java.util.concurrent.atomic.AtomicLong

/** A navigation request sent by a view model; ids only grow, so a replayed command can be told from a new one. */
sealed class NavCommand {
    abstract val id: Long

    companion object {
        private val lastId = AtomicLong(System.currentTimeMillis())
        fun nextId(): Long = lastId.incrementAndGet()
    }
}
