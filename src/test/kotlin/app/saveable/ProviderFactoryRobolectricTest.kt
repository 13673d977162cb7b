/*
 * Checks what ProviderFactory builds for several integer selectors, under Robolectric so
 * file-system statistics and app assets are real. The disk-cache test fakes the volume size seen
 * by the cache directory and reads back the cache's maximum size, while the other test checks
 * fresh instances, a route serializer and the asset manager.
 */
package app.saveable

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import files.Platform
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import world.respect.shared.navigation.EnterLink

@RunWith(RobolectricTestRunner::class)
class ProviderFactoryRobolectricTest {
    private fun diskCacheSize(totalBytes: Long): Long {
        val dir = Platform.directories.resolve("coil3_disk_cache").toFile()
        // Reports a volume of totalBytes in 4096-byte blocks for the cache directory.
        ShadowStatFs.registerStats(dir, (totalBytes / 4096).toInt(), 0, 0)
        return (ProviderFactory(2).invoke() as coil3.disk.DiskCache).maxSize
    }

    @Test
    fun diskCacheTakesTwoPercentOfTheVolumeWithinTenAnd250MiB() {
        // 2% of 256 MiB is about 5.4 MB, under the 10 MiB floor, so the floor of 10485760 applies.
        assertEquals(10485760L, diskCacheSize(256L shl 20))
        // 2% of 8 GiB is about 171.8 MB, inside both bounds, so it is used as computed.
        assertEquals((0.02 * (8L shl 30)).toLong(), diskCacheSize(8L shl 30))
        // 2% of 64 GiB is about 1.37 GB, so the cap of 250 MiB, 262144000 bytes, applies.
        assertEquals(262144000L, diskCacheSize(64L shl 30))
    }

    @Test
    fun selectorsMakeHoldersRouteSerializersAndAssets() {
        // Selector 0 returns a new object on each call.
        assertNotSame(ProviderFactory(0).invoke(), ProviderFactory(0).invoke())
        @Suppress("UNCHECKED_CAST")
        val serializer = ProviderFactory(12).invoke() as KSerializer<Any>
        assertEquals("world.respect.shared.navigation.EnterLink", serializer.descriptor.serialName)
        assertSame(EnterLink, Json.decodeFromString(serializer, "{}"))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The provider must hold the context before selector 28 can return its assets.
        AndroidContextProvider.k = context
        assertSame(context.assets, ProviderFactory(28).invoke())
    }
}
