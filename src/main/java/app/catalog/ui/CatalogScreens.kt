/*
 * Renders a lesson-list screen in Jetpack Compose. The route reads the current value from
 * LessonListState's StateFlow and hands it, with click lambdas, to a stateless screen. The screen
 * stacks a Try/Add row, an optional Lessons button and two horizontal rows of navigation and
 * publication cards. Every tap goes out through a callback, which the route wires back to the
 * LessonListState method of the same name.
 */
package app.catalog.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import course.LessonInfo
import feed.Navigation
import feed.Publication
import images.RemoteImage
import lessonlist.LazyRowState
import lessonlist.LessonListState
import people.Teacher
import strings.displayText

@Composable
fun LessonListScreen(
    uiState: LazyRowState,
    onClickLessonList: () -> Unit,
    onClickPublication: (Publication) -> Unit,
    onClickNavigation: (Navigation) -> Unit,
    onClickTry: () -> Unit,
    onClickAdd: () -> Unit
) {
    // The safe cast gives null for any person that is not a Teacher, and a Teacher with no lesson
    // also gives null, so both cases hide the Lessons button below.
    val lesson: LessonInfo? = (uiState.person as? Teacher)?.lesson
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Button(onClick = onClickTry) { Text("Try") }
                OutlinedButton(onClick = onClickAdd) { Text("Add") }
            }
        }
        // With no lesson, this item is skipped entirely, so the column holds three items instead
        // of four.
        if (lesson != null) {
            item {
                OutlinedButton(onClick = onClickLessonList) { Text("Lessons") }
            }
        }
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // An empty navigations list still emits this row item, only with no cards in it.
                items(uiState.navigations) { NavigationItem(it, onClickNavigation) }
            }
        }
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                items(uiState.publications) { PublicationItem(it, onClickPublication) }
            }
        }
    }
}

@Composable
fun LessonListRoute(lessonListState: LessonListState) {
    // Calling collectAsState without an initial value needs a StateFlow. A new emitted value
    // recomposes this route, which rebuilds the screen from the fresh snapshot.
    val uiState: LazyRowState = lessonListState.uiState.collectAsState().value
    // The arguments are positional, so their order must match the screen's parameters: lesson
    // list, publication, navigation, try, add.
    LessonListScreen(
        uiState,
        { lessonListState.onClickLessonList() },
        { lessonListState.onClickPublication(it) },
        { lessonListState.onClickNavigation(it) },
        { lessonListState.onClickTry() },
        { lessonListState.onClickAdd() }
    )
}

@Composable
fun NavigationItem(
    navigation: Navigation,
    onClickNavigation: (Navigation) -> Unit
) {
    Column(
        modifier = Modifier.width(100.dp).clickable { onClickNavigation(navigation) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first entry tagged "icon" serves as the thumbnail
        val imageUrl: String? = navigation.items?.firstOrNull { it.tags?.contains("icon") == true }?.url
        // If items is null, or no entry's tags contain "icon", imageUrl is null, and that null is
        // passed to RemoteImage unchanged.
        RemoteImage(
            imageUrl,
            ContentScale.Crop,
            Modifier.size(90.dp).clip(RoundedCornerShape(8.dp))
        )
        Spacer(Modifier.height(4.dp))
        // The card label is the navigation's count as text, centred, with up to three lines.
        Text(
            navigation.count.toString(),
            textAlign = TextAlign.Center,
            maxLines = 3
        )
    }
}

@Composable
fun PublicationItem(publication: Publication, onClickPublication: (Publication) -> Unit) {
    Column(
        modifier = Modifier.width(100.dp).clickable { onClickPublication(publication) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first PNG image serves as the cover
        val imageUrl: String? = publication.items?.firstOrNull { it.mimeType?.startsWith("image/png") == true }?.url
        // The match is by prefix, so entries with a null mimeType are skipped. For items typed
        // [image/jpeg, image/png] the second entry's url is used.
        RemoteImage(
            imageUrl,
            ContentScale.Crop,
            Modifier.size(90.dp).clip(RoundedCornerShape(8.dp))
        )
        Spacer(Modifier.height(4.dp))
        // The title goes through displayText before it is shown, and the label is limited to a
        // single line.
        Text(
            displayText(publication.info.title),
            maxLines = 1
        )
    }
}
