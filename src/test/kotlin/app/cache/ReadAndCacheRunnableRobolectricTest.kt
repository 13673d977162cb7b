/*
 * Runs two ReadAndCacheRunnable constructions under Robolectric. One dispatches an
 * insets-animation start to a parent's children and starts a ValueAnimator. The other reacts to a
 * hover over a menu item. The first test records, from inside the child's callback, whether the
 * animator had already started. The second runs two hovers and then checks the isOpen flags of the
 * menu models and the popup's closeImmediately flag.
 */
package app.cache

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import common.AnimationBounds
import listeners.MenuHoverListener
import menu.CascadingPopup
import menu.MenuItemModel
import menu.MenuModel
import menu.PopupMenuInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadAndCacheRunnableRobolectricTest {
    @Test
    fun insetsAnimationStartReachesChildrenBeforeTheAnimatorStarts() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val parent = FrameLayout(context)
        val child = View(context).also { parent.addView(it) }
        val animator = ValueAnimator.ofFloat(0f, 1f)
        val seen = mutableListOf<Boolean>()
        // The callback captures animator.isStarted at the moment it is called, so the recorded
        // list shows whether dispatch came before the start.
        InsetsAnimationCallbacks.setCallback(child) { _, _ -> seen += animator.isStarted }

        ReadAndCacheRunnable(parent, InsetsAnimation(), AnimationBounds(), animator).run()

        // There is exactly one callback call, made while the animator was still unstarted, and the
        // animator is running by the end.
        assertEquals(listOf(false), seen)
        assertTrue(animator.isStarted)
    }

    @Test
    fun hoverClosesTheOtherSubmenuAndOpensTheItemsSubmenu() {
        val popup = CascadingPopup()
        val other = MenuModel().apply { isOpen = true }
        val parentMenu = MenuModel().apply { isOpen = true }
        val sub = MenuModel()
        val disabledSub = MenuModel()

        // An enabled item with another submenu open: the other submenu is closed, the item's
        // submenu opens, and the parent menu stays open.
        ReadAndCacheRunnable(MenuHoverListener(popup), PopupMenuInfo(other), MenuItemModel(true, sub), parentMenu, 2).run()
        // A null previous submenu and a disabled item: the disabled item's submenu is not opened.
        ReadAndCacheRunnable(MenuHoverListener(popup), null, MenuItemModel(false, disabledSub), parentMenu, 2).run()

        assertFalse(other.isOpen)
        assertFalse(popup.closeImmediately)
        assertTrue(sub.isOpen)
        assertTrue(parentMenu.isOpen)
        assertFalse(disabledSub.isOpen)
    }
}
