// Stands in for compose's private SeekableTransitionState and ContentInViewNode members that the merged bodies read (transition, mutator mutex, request queue, scrolling logic, flags), reached by reflection, and makes the library's compiled bodies that SeekTransitionBlock and ScopedTask 14 hand on to.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.paging

import androidx.compose.animation.core.MutatorMutex
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.ScrollingLogic

/** A new instance of the library's compiled suspend body [className], made from its constructor arguments. */
internal fun compiledBody(className: String, vararg arguments: Any?): Any =
    Class.forName(className).declaredConstructors.single().apply { isAccessible = true }.newInstance(*arguments)

internal val SeekableTransitionState<Any?>.transition: Transition<Any?>? get() = member("transition").get(this) as Transition<Any?>?

internal val SeekableTransitionState<*>.mutatorMutex: MutatorMutex get() = member("mutatorMutex").get(this) as MutatorMutex

internal val ContentInViewNode.bringIntoViewRequests: BringIntoViewRequestPriorityQueue
    get() = member("bringIntoViewRequests").get(this) as BringIntoViewRequestPriorityQueue

internal val ContentInViewNode.scrollingLogic: ScrollingLogic get() = member("scrollingLogic").get(this) as ScrollingLogic

internal var ContentInViewNode.isAnimationRunning: Boolean
    get() = member("isAnimationRunning").getBoolean(this)
    set(value) = member("isAnimationRunning").setBoolean(this, value)

internal var ContentInViewNode.trackingFocusedChild: Boolean
    get() = member("trackingFocusedChild").getBoolean(this)
    set(value) = member("trackingFocusedChild").setBoolean(this, value)
