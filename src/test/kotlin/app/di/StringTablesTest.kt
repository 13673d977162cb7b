/*
 * Checks the string tables and getters. Each returns a resource handle whose id is "string:" plus
 * the key, and whose single item points into the common strings .cvr file at a fixed offset and
 * size. Further tests compose two handles and read back their key texts. They also show that a
 * table getter returns the same handle on every call, that StringKeysA and StringKeysB loaders
 * build a new handle on each invoke, and that an unmatched index falls to a default.
 */
@file:OptIn(InternalResourceApi::class)

package app.di

import app.dropdown.resolveUiText
import i7.r_2
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import runtime.Composer
import uitext.ResourceText

class StringTablesTest {
    /**
     * Compares the id and the whole item set, so a wrong path, offset or size fails the test.
     */
    private fun assertHandle(handle: r_2, id: String, offset: Long, size: Long) {
        assertEquals(id, handle.id)
        assertEquals(setOf(ResourceItem(emptySet(), "composeResources/app.di/values/strings.commonMain.cvr", offset, size)), handle.items)
    }

    @Test
    fun gettersReturnTheHandlesOfTheirKeys() {
        // edit is StringKeysB's default branch; password_label is loader A's case 12
        assertHandle(StringResources.getEdit(), "string:edit", 3192L, 20L)
        assertHandle(StringResources2.getPasswordLabel(), "string:password_label", 8017L, 34L)
        assertEquals("password_label", StringResources2.getPasswordLabel().key)
    }

    @Test
    fun serviceLocatorGettersReturnStringHandles() {
        assertHandle(ServiceLocator.getRequiredString(), "string:required", 8998L, 28L)
        assertHandle(ServiceLocator.getSomethingWentWrongString(), "string:something_went_wrong", 10244L, 56L)
    }

    @Test
    fun aHandleShowsItsKey() {
        val handles = listOf(ServiceLocator.getRequiredString(), StringResources.extraString29.value as r_2)
        // Under the test composer, resolving a handle gives its key text.
        val ui = Composer.compose { c -> handles.forEach { c.show("Text", resolveUiText(ResourceText(it), c)) } }
        assertEquals(listOf("required", "extra_string_29"), ui.texts())
    }

    @Test
    fun tablesBuildEachHandleOnceWhileLoadersBuildAnew() {
        // Two calls to the getter give the identical object, while two loader invocations with the
        // same index do not.
        assertSame(StringResources.getClasses(), StringResources.getClasses())
        assertNotSame(StringKeysB(1).invoke(), StringKeysB(1).invoke())
        // any index without a case falls to the default branch
        assertEquals("string:class_name", (StringKeysA(-3).invoke() as r_2).id)
    }
}
