/*
 * Drives LessonListRoute in a Compose UI test, using a RecordingState that keeps a LazyRowState in
 * a MutableStateFlow and logs each click callback in order. The first test installs a Coil image
 * loader whose interceptor records every requested image. It then clicks every visible control and
 * compares the log. The second test changes uiState.value and shows that the Lessons control
 * appears only for a Teacher holding a LessonInfo.
 */
package app.catalog.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.intercept.Interceptor
import coil3.request.ImageResult
import course.LessonInfo
import java.util.Collections
import feed.Link
import feed.Navigation
import feed.Publication
import feed.PublicationInfo
import kotlinx.coroutines.flow.MutableStateFlow
import lessonlist.LazyRowState
import lessonlist.LessonListState
import org.junit.Assert.assertEquals
import org.junit.Test
import people.Teacher

@OptIn(ExperimentalTestApi::class)
class LessonListScreenTest {
    /**
     * Strings stand for the callbacks without arguments; the publication and navigation objects
     * themselves are logged, so the final log compares them by equality.
     */
    private class RecordingState(state: LazyRowState) : LessonListState {
        val clicks = mutableListOf<Any>()
        override val uiState = MutableStateFlow(state)
        override fun onClickLessonList() { clicks += "lessons" }
        override fun onClickPublication(publication: Publication) { clicks += publication }
        override fun onClickNavigation(navigation: Navigation) { clicks += navigation }
        override fun onClickTry() { clicks += "try" }
        override fun onClickAdd() { clicks += "add" }
    }

    /**
     * Of the two links only the second is tagged "icon". The value 7 appears as on-screen text,
     * and it is what the test clicks for this navigation.
     */
    private val navigation = Navigation(listOf(Link("a.png"), Link("icon.png", tags = listOf("icon"))), 7)
    /**
     * The PNG is not the first link, so taking the first link would request cover.jpg instead.
     */
    private val publication = Publication(
        listOf(Link("cover.jpg", "image/jpeg"), Link("cover.png", "image/png")),
        PublicationInfo(mapOf("xx" to "Fractions")),
    )

    @Test
    fun teacherWithLessonSeesLessonsAndEveryClickIsPassedOn() = runComposeUiTest {
        val state = RecordingState(LazyRowState(Teacher(LessonInfo()), listOf(navigation), listOf(publication)))
        // Synchronized because the interceptor may be called off the test thread.
        val requested = Collections.synchronizedSet(mutableSetOf<Any>())
        // setUnsafe replaces the process-wide loader; the reset after the image check puts the
        // default back so later tests are not affected.
        SingletonImageLoader.setUnsafe(ImageLoader.Builder(PlatformContext.INSTANCE).components {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
                    requested += chain.request.data
                    return chain.proceed()
                }
            })
        }.build())
        setContent { LessonListRoute(state) }
        // The navigation's thumbnail is its "icon" link, the publication's cover its first PNG.
        waitUntil { requested.size >= 2 }
        assertEquals(setOf("icon.png", "cover.png"), requested)
        SingletonImageLoader.reset()
        onNodeWithText("Try").performClick()
        onNodeWithText("Add").performClick()
        onNodeWithText("Lessons").performClick()
        onNodeWithText("7").performClick()
        onNodeWithText("Fractions").performClick()
        // The log order matches the click order.
        assertEquals(listOf("try", "add", "lessons", navigation, publication), state.clicks)
    }

    @Test
    fun lessonsIsLeftOutWithoutATeachersLesson() = runComposeUiTest {
        val state = RecordingState(LazyRowState(Teacher(null)))
        setContent { LessonListRoute(state) }
        onNodeWithText("Try").assertExists()
        onNodeWithText("Lessons").assertDoesNotExist()
        // A plain string user also leaves Lessons out.
        state.uiState.value = LazyRowState("a student")
        waitForIdle()
        onNodeWithText("Lessons").assertDoesNotExist()
        // Switching back to a teacher with a lesson brings Lessons back, which shows the screen
        // follows uiState.
        state.uiState.value = LazyRowState(Teacher(LessonInfo()))
        waitForIdle()
        onNodeWithText("Lessons").assertExists()
    }
}
