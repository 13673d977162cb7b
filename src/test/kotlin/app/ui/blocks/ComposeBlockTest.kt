/*
 * Composes several ComposeBlock overloads through the test Composer and checks the Text nodes they
 * leave, in order. It also checks that typing into a field writes back to its FieldState. A second
 * test checks that a lifecycle effect forwards events until it leaves composition and then runs
 * its disposal. A third test checks that a scroll step passes ScrollLogic only the offset not yet
 * consumed.
 */
package app.ui.blocks

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import fields.FieldState
import gestures.ScrollLogic
import gestures.ScrollSession
import lambdas.ComposeLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.Composer
import transitions.SpecBuilder
import transitions.TransitionModel

class ComposeBlockTest {
    /**
     * The text helper's lambda reads the composer from its first argument. The body lambda takes
     * three arguments and reads it from the second, so it fits content that is called with an
     * extra leading argument.
     */
    private fun text(s: String) = ComposeLambda(0, { c: Any?, _: Any? -> (c as Composer).show("Text", s) }, false)
    private val body = ComposeLambda(0, { _: Any?, c: Any?, _: Any? -> (c as Composer).show("Text", "Body") }, false)

    @Test
    fun blocksShowTheirContent() {
        val field = FieldState("Name")
        val ui = Composer.compose { c ->
            ComposeBlock(Modifier, field, text("Name"), 0).invoke(c, 0)
            ComposeBlock(body, { cc: Any?, _: Any? -> (cc as Composer).show("Text", "OK") }, text("Cancel")).invoke(c, 0)
            ComposeBlock(Modifier, ScrollState(0), body, 4).invoke(c, 0)
            ComposeBlock(TransitionModel("shown", "shown"), SpecBuilder(), "shown").invoke(c, 0)
        }
        // The second block shows its body, then "Cancel", then "OK", even though "Cancel" was
        // passed after the "OK" lambda. The block chooses that order itself.
        assertEquals(listOf("Name", "Body", "Cancel", "OK", "Body", "shown"), ui.texts())
        // Typing into the field labelled "Name" must update the FieldState passed to the first
        // block.
        ui.type("Name", "Ada")
        assertEquals("Ada", field.text.value)
    }

    @Test
    fun lifecycleEffectHandsOnEventsUntilItLeaves() {
        // createUnsafe skips the main-thread checks of LifecycleRegistry, so the test can move
        // states directly.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        val seen = ArrayList<Any?>()
        var shown = true
        val ui = Composer.compose { c -> if (shown) ComposeBlock(owner, { e: Any? -> seen.add(e) }, { seen.add("disposed") }, 6).invoke(c, 0) }
        // Moving to CREATED while the effect is composed delivers ON_CREATE to the callback.
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        shown = false
        // Recomposing with shown false removes the block, which runs its disposal lambda.
        ui.recompose()
        // ON_START fires after disposal, and the assertion shows it was not forwarded.
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        assertEquals(listOf<Any?>(Lifecycle.Event.ON_CREATE, "disposed"), seen)
    }

    @Test
    fun scrollStepSendsOnlyTheNewPartOfTheOffset() {
        val consumed = kotlin.jvm.internal.t_2()
        val asked = ArrayList<Float>()
        // Records each delta ScrollLogic is asked to consume and consumes half of it.
        val logic = ScrollLogic(false) { asked.add(it); it / 2 }
        val step = ComposeBlock(consumed, logic, ScrollSession(logic), 9)
        step.invoke(10f, 0f)
        // The step subtracts what was already consumed. The first call asks for 10 and 5 is
        // consumed. The second call asks for 14 - 5 = 9 and 4.5 is consumed, for a total of 9.5.
        step.invoke(14f, 0f)
        assertEquals(listOf(10f, 9f), asked)
        assertEquals(9.5f, consumed.k)
    }
}
