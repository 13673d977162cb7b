/*
 * Checks that AccountLookup finds an account by id and gives null for an unknown or null id. Also
 * checks that AccountSelection pairs the list with the chosen account, and that copy sets the
 * selected account of an AccountListUiState.
 */
package app.accounts

import app.account.Account
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AccountLookupTest {
    private val accounts = listOf(Account("a1"), Account("a2"))

    @Test
    fun findsTheAccountByIdAndPairsTheListWithTheChoice() = runBlocking {
        assertEquals(Account("a2"), AccountLookup(accounts, "a2"))
        assertNull(AccountLookup(accounts, "a3"))
        assertNull(AccountLookup(accounts, null))
        val chosen = AccountLookup(accounts, "a1")
        assertEquals(accounts to Account("a1"), AccountSelection(accounts, chosen))
        assertEquals(AccountListUiState(chosen, accounts), AccountListUiState(null, accounts).copy(selectedAccount = chosen))
    }
}
