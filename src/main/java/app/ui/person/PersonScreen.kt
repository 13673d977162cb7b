/*
 * Shows a person's first and last name as two single-line text fields bound to a PersonStore.
 * PersonRoute collects the store's uiState and passes it, with store::onEntityChanged, to
 * PersonContent, which builds one PersonFieldUpdater per field. Each edit sends a copied Person
 * back to the store, and the store's next state redraws the fields. While no person is available
 * the fields show an empty string.
 */
package app.ui.person

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dataload.Placeholder
import dataload.Success

import kotlinx.coroutines.Dispatchers

import loadstate.dataOrNull

import R.K2_2

import world.respect.datalayer.school.model.Person

@Composable
fun PersonRoute(store: PersonStore) {
    // Dispatchers.Main.immediate runs the collection on the main thread without an extra
    // redispatch when it is already there.
    val uiState by store.uiState.collectAsState(Dispatchers.Main.immediate)
    PersonContent(
        uiState = uiState,
        onEntityChanged = store::onEntityChanged,
    )
}

@Composable
fun PersonContent(
    uiState: PersonState,
    onEntityChanged: (Person) -> Unit,
) {
    val person = uiState.person.dataOrNull()
    // A Success backed by a Placeholder source still counts as not loaded, so the fields stay
    // disabled until real data arrives.
    val isLoaded: Boolean = uiState.person is Success && uiState.person.source !is Placeholder

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        K2_2.b(
            value = person?.firstName ?: "",
            onValueChange = PersonFieldUpdater(0, person, onEntityChanged),
            modifier = Modifier.fillMaxWidth(1f).padding(top = 16.dp),
            enabled = isLoaded,
            singleLine = true,
            label = firstFieldLambda,
        )

        K2_2.b(
            value = person?.lastName ?: "",
            onValueChange = PersonFieldUpdater(1, person, onEntityChanged),
            modifier = Modifier.fillMaxWidth(1f).padding(),
            enabled = isLoaded,
            singleLine = true,
            label = secondFieldLambda,
        )
    }
}

/**
 * The labels are kept at top level, so the same lambda instances are passed on every
 * recomposition.
 */
val firstFieldLambda = @Composable { Text("First") }
val secondFieldLambda = @Composable { Text("Second") }
