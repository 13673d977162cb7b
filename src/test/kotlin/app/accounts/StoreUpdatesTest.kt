/*
 * Drives SwitchLambda with different kind numbers over stores, holders and collections, and checks
 * what each kind does to them. Kinds 7, 12 and 17 put a person into a person, profile or view
 * store. Kind 16 sends a settings navigation only when the person's account has app info. Kind 1
 * calls only the callbacks present when the call starts. Kinds 8 and 9 print a marker instead of
 * recursing into a collection that contains itself.
 */
package app.accounts

import app.account.Account
import app.model.Person
import channels.EventChannel
import entities.Config
import holders.Holder
import lookup.PersonExtensions
import personscreen.PersonState
import personscreen.PersonStore
import profilescreen.ProfileState
import profilescreen.ProfileStore
import routes.SettingsScreen
import settings.ReceiverHolder
import viewscreen.ViewState
import viewscreen.ViewStore
import app.navigation.NavigateCommand
import callbacks.CallbackList
import callbacks.CallbackPair
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.datetime.Instant

class StoreUpdatesTest {
    /**
     * Timestamps are fixed at DISTANT_PAST so that equality depends only on guid and account.
     */
    private fun person(guid: String, account: Account?) =
        Person(guid, "Ada", "Lovelace", lastModified = Instant.DISTANT_PAST, stored = Instant.DISTANT_PAST, account = account)

    private val ada = person("p1", Account("a1", Account.AppInfo("school-app")))

    @Test
    fun personProfileAndViewStoresTakeThePerson() {
        val personStore = PersonStore(PersonState(person("p0", null)))
        SwitchLambda(7, personStore).invoke(ada)
        assertEquals(PersonState(ada), personStore.personState.value)

        val profileStore = ProfileStore()
        SwitchLambda(12, profileStore).invoke(ada)
        // With no primary holder registered for ada, kind 12 gives the profile Config(15, null).
        assertEquals(Config(15, null), (profileStore.uiState.value as ProfileState).config)
        // Once a holder is registered for ada in primaryHolders, the same call takes its config
        // instead.
        PersonExtensions.primaryHolders[ada] = Holder(Config(3, null))
        SwitchLambda(12, profileStore).invoke(ada)
        assertEquals(Config(3, null), (profileStore.uiState.value as ProfileState).config)

        val viewStore = ViewStore()
        SwitchLambda(17, viewStore).invoke(ada)
        assertEquals(ViewState(ada), viewStore.uiState.value)
    }

    @Test
    fun settingsOpenOnlyForAnAccountWithAppInfo() {
        val commands = EventChannel<Any?>()
        SwitchLambda(16, ReceiverHolder(commands)).invoke(person("p2", null))
        // A person with no account sends nothing, so receiving from the empty channel fails.
        assertTrue(commands.channel.tryReceive().isFailure)
        SwitchLambda(16, ReceiverHolder(commands)).invoke(ada)
        assertEquals(SettingsScreen("school-app"), (commands.channel.tryReceive().getOrThrow() as NavigateCommand).route)
    }

    @Test
    fun callbacksAddedDuringTheCallAreNotCalled() {
        val calls = ArrayList<Any?>()
        val entries = ArrayList<Any?>()
        // The callback adds another entry while it is being called. The assertion below shows that
        // this late entry is not run.
        entries.add(CallbackPair({ input, argument -> calls.add(input to argument); entries.add(CallbackPair({ _, _ -> calls.add("late") }, null)) }, "arg"))
        SwitchLambda(1, CallbackList(entries)).invoke("in")
        assertEquals(listOf<Any?>("in" to "arg"), calls)
    }

    @Test
    fun selfContainingCollectionsPrintAMarker() {
        val list = ArrayList<Any?>()
        // Printing the list as its own element gives the marker text.
        assertEquals("(this Collection)", SwitchLambda(8, list).invoke(list))
        val map = HashMap<Any?, Any?>()
        map["k"] = map
        // A map holding itself as a value prints as "k=(this Map)".
        assertEquals("k=(this Map)", SwitchLambda(9, map).invoke(map.entries.single()))
    }
}
