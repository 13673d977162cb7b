/*
 * Holds what the lesson list row shows, with everything empty by default.
 */
package lessonlist

import feed.Navigation
import feed.Publication

data class LazyRowState(
    val person: Any? = null,
    val navigations: List<Navigation> = emptyList(),
    val publications: List<Publication> = emptyList(),
)
