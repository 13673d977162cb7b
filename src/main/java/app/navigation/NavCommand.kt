package app.navigation

import java.util.concurrent.atomic.AtomicLong

/** A navigation request; [id] orders commands so a replayed one is handled once. */
sealed class NavCommand(val id: Long) {
    companion object {
        private val lastId = AtomicLong()
        fun nextId(): Long = lastId.incrementAndGet()
    }
}
