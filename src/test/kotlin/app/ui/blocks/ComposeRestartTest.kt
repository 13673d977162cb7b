/*
 * Checks that ComposeFlagAction and ComposeParamAction, when invoked with a composer, call their
 * composable again with the flag or the arguments they were built with. The test inspects the
 * Text, Toggle and Sheet nodes that result, and fires their click handlers.
 */
package app.ui.blocks

import androidx.compose.ui.Modifier
import fields.FieldState
import lambdas.ComposeLambda
import menus.MenuAnchor
import menus.MenuState
import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.Composer

class ComposeRestartTest {
    @Test
    fun flagActionCallsItsComposableAgainWithTheFlag() {
        var toggled = 0
        val ui = Composer.compose { c ->
            ComposeFlagAction(FieldState("Name"), true, 0).invoke(c, 0)
            // With false, a Toggle node appears with checked false, and its onClick runs the given
            // lambda.
            ComposeFlagAction(false, { toggled++ }, 0, 1).invoke(c, 0)
            ComposeFlagAction(true, { cc: Any?, _: Any? -> (cc as Composer).show("Text", "Share") }, 0, 2).invoke(c, 0)
        }
        assertEquals(listOf("Name", "Share"), ui.texts())
        // The first Text node is the field's "Name" label, so the raised attribute comes from the
        // flag true passed in the first call.
        assertEquals(listOf(true, false), listOf(ui.nodes("Text")[0].attrs["raised"], ui.nodes("Toggle").single().attrs["checked"]))
        ui.nodes("Toggle").single().onClick!!()
        assertEquals(1, toggled)
    }

    @Test
    fun paramActionCallsItsComposableAgainWithItsArguments() {
        val clicks = ArrayList<String>()
        // The item reads the composer from its second argument, the shape ComposeParamAction calls
        // menu items with.
        val item: ContentBlock = { _, c, _ -> (c as Composer).show("Text", "Open") }
        val ui = Composer.compose { c ->
            ComposeParamAction("Copy", MenuAnchor(), { clicks.add("copy") }, 0).invoke(c, 0)
            // An expanded MenuState shows the item's "Open". The collapsed one in the next call
            // shows nothing, so "Open" appears only once.
            ComposeParamAction(MenuState(true), {}, item, 0).invoke(c, 0)
            ComposeParamAction(MenuState(false), {}, item, 0).invoke(c, 0)
            // The AnchorState value "Expanded" becomes the Sheet node's text, while the content
            // lambda adds a separate "Sheet" Text node.
            ComposeParamAction(fields.AnchorState("Expanded"), androidx.compose.ui.Alignment.Center,
                ComposeLambda(0, { cc: Any?, _: Any? -> (cc as Composer).show("Text", "Sheet") }, false), 0, 2).invoke(c, 0)
        }
        assertEquals(listOf("Copy", "Open", "Sheet"), ui.texts())
        assertEquals(listOf("Expanded"), ui.nodes("Sheet").map { it.text })
        // Clicking the node with text "Copy" runs the click lambda passed with that label.
        ui.click("Copy")
        assertEquals(listOf("copy"), clicks)
    }
}
