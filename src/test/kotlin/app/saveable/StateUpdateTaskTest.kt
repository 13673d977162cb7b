/*
 * Checks how StateUpdateTask handles a StateTarget whose registry, name or value changes. The
 * helper registers a target first; the task then either moves the provider to a new registry,
 * re-registers it under a new name, or keeps the entry and saves the new value. Each check reads
 * the registries' all map, where the saver's output shows which value was saved.
 */
package app.saveable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import saver.Saver

class StateUpdateTaskTest {
    /**
     * The saver turns a value into "saved <value>", so each registry entry shows which value was
     * saved.
     */
    private val saver = Saver(0, { _, value -> "saved $value" }, { it })
    private fun registry() = SaveableRegistry(null) { true }

    private fun registered(registry: StateRegistry, name: String) =
        StateTarget(saver, registry, name, 1, emptyArray()).apply { update() }

    @Test
    fun changedRegistryMovesTheProvider() {
        val first = registry()
        val second = registry()
        val target = registered(first, "count")
        StateUpdateTask(target, saver, second, "count", 2, emptyArray()).invoke()
        // Moving leaves nothing behind in the first registry.
        assertEquals(emptyMap<String, Any>(), first.all)
        assertEquals(mapOf("count" to listOf("saved 2")), second.all)
    }

    @Test
    fun changedNameReregistersUnderTheNewName() {
        val registry = registry()
        val target = registered(registry, "a")
        StateUpdateTask(target, saver, registry, "b", 1, emptyArray()).invoke()
        // The old name "a" is gone and only "b" remains.
        assertEquals(mapOf("b" to listOf("saved 1")), registry.all)
    }

    @Test
    fun sameRegistryAndNameKeepTheEntryAndSaveTheNewValue() {
        val registry = registry()
        val target = registered(registry, "a")
        val entry = target.graphicsState
        StateUpdateTask(target, saver, registry, "a", 5, emptyArray()).invoke()
        // With the same registry and name, the entry object is kept as it was.
        assertSame(entry, target.graphicsState)
        assertEquals(mapOf("a" to listOf("saved 5")), registry.all)
    }
}
