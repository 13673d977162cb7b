/*
 * Checks that SaveableStateHolder keeps each key's saved values while the key is away, forgets
 * them on dispose, and saves and restores them through its serializer. The content lambda
 * remembers an IntArray box and registers a provider that reads it, so anything a test writes into
 * count[0] is what gets saved when the key leaves composition. The shared ui composes whatever
 * shown holds, a single key, a list of keys or null, and show recomposes it after each change.
 */
package app.saveable

import lambdas.ComposeLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import runtime.Composer
import runtime.EmptyMarker

class SaveableStateHolderTest {
    /**
     * The holder's map holds the saved values of keys that are not currently shown.
     */
    private val holder = SaveableStateHolder(LinkedHashMap<Any?, Any?>())
    /**
     * "a" is shown from the start, so building ui below composes it once and sets count before any
     * test runs.
     */
    private var shown: Any? = "a"
    private lateinit var count: IntArray

    /** Content keeping a count that it saves in the registry provided to it, as rememberSaveable does. */
    private val content = ComposeLambda(1, { c: Any?, _: Any? ->
        val composer = c as Composer
        // The box is remembered per key; only the first composition of a key sees EmptyMarker and
        // builds a new one.
        var held = composer.rememberedValue()
        if (held === EmptyMarker) {
            val registry = composer.consume(SaveableStateLocals.registry) as StateRegistry
            // Starts from the value saved under "count" for this key, or 0 when nothing was saved.
            val box = intArrayOf(registry.consumeValue("count") as Int? ?: 0)
            // The provider reads the box, so it saves whatever count[0] holds when the key leaves.
            registry.registerProvider("count") { box[0] }
            held = box
            composer.updateRememberedValue(box)
        }
        count = held as IntArray
    }, true)

    /**
     * A list shows several keys in one composition; null shows nothing.
     */
    private val ui = Composer.compose { c -> (shown as? List<*> ?: listOfNotNull(shown)).forEach { holder.content(it, content, c, 0) } }

    private fun show(key: Any?) {
        shown = key
        ui.recompose()
    }

    @Test
    fun restoresAfterLeavingAndForgetsAfterDispose() {
        count[0] = 5
        show(null)
        // Coming back restores 5 from the value saved when "a" left.
        show("a")
        assertEquals(5, count[0])
        count[0] = 7
        show(null)
        holder.dispose("a")
        // Dispose dropped what "a" had saved, so the box starts again at 0.
        show("a")
        assertEquals(0, count[0])
    }

    @Test
    fun rememberSaveableValueComesBackWithItsKey() {
        val holder = SaveableStateHolder(LinkedHashMap<Any?, Any?>())
        lateinit var box: IntArray
        val saved = ComposeLambda(2, { c: Any?, _: Any? -> box = g0.l_2.c(emptyArray(), { IntArray(1) }, c as Composer) as IntArray }, true)
        val ui = Composer.compose { c -> if (shown != null) holder.content(shown, saved, c, 0) }
        box[0] = 5
        shown = null
        ui.recompose()
        shown = "a"
        ui.recompose()
        assertEquals(5, box[0])
    }

    @Test
    fun disposingAShownKeyKeepsNothingWhenItLeaves() {
        count[0] = 3
        // Disposing "a" while it is shown means its state is not saved when it leaves.
        holder.dispose("a")
        show(null)
        assertNull(holder.values["a"])
        show("a")
        assertEquals(0, count[0])
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsAKeyTheParentRegistryCannotSave() {
        // The parent registry only accepts strings, so showing a key of any other type throws.
        holder.registry = SaveableRegistry(null) { it is String }
        show(Any())
    }

    @Test
    fun savesShownAndLeftKeysAndRestoresThem() {
        count[0] = 2
        show("b")
        count[0] = 4
        // The saved form holds both the left key "a" and the still-shown key "b", each value
        // wrapped in a list.
        val saved = SaveableStateHolder.SERIALIZER.apply(null, holder)
        val restored = SaveableStateHolder.SERIALIZER.restore(saved) as SaveableStateHolder
        assertEquals(mapOf("a" to mapOf("count" to listOf(2)), "b" to mapOf("count" to listOf(4))), restored.values)
    }

    @Test
    fun keysWithoutKeyGroupsCanDropTheFirst() {
        count[0] = 5
        // "c" follows "a", so dropping "a" changes c's position.
        show(listOf("a", "c"))
        show(listOf("c"))
        // Only "a" appears, saved with 5; "c" is still shown, so it has no entry in values.
        assertEquals(mapOf("a" to mapOf("count" to listOf(5))), holder.values)
    }

    @Test(expected = IllegalArgumentException::class)
    fun showingOneKeyTwiceAtOnceIsRejected() {
        // Showing the same key twice in one composition throws.
        Composer.compose { c -> holder.content("a", content, c, 0); holder.content("a", content, c, 0) }
    }
}
