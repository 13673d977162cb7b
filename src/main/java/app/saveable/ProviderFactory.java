/*
 * Produces one of many unrelated values from a single Function0, choosing by the int fixed at
 * construction. The possible values include the Android asset manager, shared dispatcher and
 * provider objects, serializers and descriptors for navigation objects, fetcher and decoder
 * instances, a size-bounded disk cache, and a fresh state holder. invoke keeps no state between
 * calls. Branches that construct objects return a new one each time, while branches that read
 * static fields return whatever those fields hold at that moment. Selectors outside 0 to 28 yield
 * an empty string, and three selectors yield null.
 */
package app.saveable;

import kotlin.ranges.RangesKt;
import serializers.ListDescriptor;

import runtime.CompositionLocal;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.StatFs;

import files.FileSystem;
import files.Path;
import files.Platform;

import world.respect.shared.navigation.AccountList;
import world.respect.shared.navigation.Acknowledgement;
import world.respect.shared.navigation.Assignment;
import world.respect.shared.navigation.ClazzList;
import world.respect.shared.navigation.EnterLink;
import world.respect.shared.navigation.GetStartedScreen;
import world.respect.shared.navigation.HowPasskeyWorks;
import world.respect.shared.navigation.IndicatorList;
import world.respect.shared.navigation.OtherOption;
import world.respect.shared.navigation.PersonList;
import world.respect.shared.navigation.Report;
import world.respect.shared.navigation.ReportTemplateList;
import world.respect.shared.navigation.RespectAppLauncher;
import world.respect.shared.navigation.RespectAppList;


import cache.DiskCache;

import data.DataDecoder;
import data.DataFetcher;

import defaults.Defaults;

import geometry.Side;

import localstate.Registries;
import localstate.SaveableLocals;

import navigation.Dispatchers;
import navigation.Providers;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;

import org.jetbrains.compose.resources.AndroidContextProvider;

import world.respect.shared.viewmodel.manageuser.profile.ProfileType;

/** Creates the value that belongs to the selected entry when invoked. */
public final class ProviderFactory implements Function0<Object> {
    /**
     * Fixed for the object's lifetime, and it alone decides which branch invoke takes. No range
     * check is made, so an unknown value quietly produces the default.
     */
    public final int selector;

    public ProviderFactory(int i) {
        this.selector = i;
    }

    /**
     * Every call re-runs the chosen branch. Cases 0, 2, 3, 4 and the descriptor cases allocate new
     * objects each time, so a caller that needs one shared instance must keep the result itself.
     */
    @Override
    public final Object invoke() {
        switch (selector) {
            case 28:
                AssetManager result;
                // The context is read at call time, so this branch only works after the context
                // field has been set. Before that it throws instead of returning null.
                Context androidContext = AndroidContextProvider.k;
                if (androidContext == null) {
                    throw new IllegalStateException("Android context is not initialized. If it happens in the Preview mode then call PreviewContextConfigurationEffect() function.");
                }
                result = androidContext.getAssets();
                return result;
            case 27:
                return Providers.value;
            case 26:
                return Dispatchers.value;
            case 25: {
                // Only read; no value is supplied for this entry.
                CompositionLocal value = Registries.value;
                return null;
            }
            case 24: {
                // Behaves like selector 25: the local is read, the value is dropped, and null is
                // returned.
                CompositionLocal value2 = SaveableLocals.value;
                return null;
            }
            case 23:
                // Selectors 22, 23 and 11 all return the same ProfileType serializer call, so
                // their results are interchangeable.
                return ProfileType.Companion.serializer();
            case 22:
                return ProfileType.Companion.serializer();
            case 21:
                // Each descriptor branch pairs a navigation object's fully qualified name with
                // that object's INSTANCE and an empty annotation array. The name is a string
                // literal, so moving or renaming the class does not update it.
                return new ListDescriptor(
                        "world.respect.shared.navigation.RespectAppList",
                        RespectAppList.INSTANCE,
                        new Annotation[0]);
            case 20:
                return new ListDescriptor(
                        "world.respect.shared.navigation.RespectAppLauncher",
                        RespectAppLauncher.INSTANCE,
                        new Annotation[0]);
            case 19:
                return new ListDescriptor(
                        "world.respect.shared.navigation.ReportTemplateList",
                        ReportTemplateList.INSTANCE,
                        new Annotation[0]);
            case 18:
                return new ListDescriptor(
                        "world.respect.shared.navigation.Report",
                        Report.INSTANCE,
                        new Annotation[0]);
            case 17:
                return new ListDescriptor(
                        "world.respect.shared.navigation.PersonList",
                        PersonList.INSTANCE,
                        new Annotation[0]);
            case 16:
                return new ListDescriptor(
                        "world.respect.shared.navigation.OtherOption",
                        OtherOption.INSTANCE,
                        new Annotation[0]);
            case 15:
                return new ListDescriptor(
                        "world.respect.shared.navigation.IndicatorList",
                        IndicatorList.INSTANCE,
                        new Annotation[0]);
            case 14:
                return new ListDescriptor(
                        "world.respect.shared.navigation.HowPasskeyWorks",
                        HowPasskeyWorks.INSTANCE,
                        new Annotation[0]);
            case 13:
                return new ListDescriptor(
                        "world.respect.shared.navigation.GetStartedScreen",
                        GetStartedScreen.INSTANCE,
                        new Annotation[0]);
            case 12:
                return new ListDescriptor(
                        "world.respect.shared.navigation.EnterLink",
                        EnterLink.INSTANCE,
                        new Annotation[0]);
            case 11:
                return ProfileType.Companion.serializer();
            case 10:
                return new ListDescriptor(
                        "world.respect.shared.navigation.ClazzList",
                        ClazzList.INSTANCE,
                        new Annotation[0]);
            case 9:
                return new ListDescriptor(
                        "world.respect.shared.navigation.Assignment",
                        Assignment.INSTANCE,
                        new Annotation[0]);
            case 8:
                return new ListDescriptor(
                        "world.respect.shared.navigation.Acknowledgement",
                        Acknowledgement.INSTANCE,
                        new Annotation[0]);
            case 7:
                return new ListDescriptor(
                        "world.respect.shared.navigation.AccountList",
                        AccountList.INSTANCE,
                        new Annotation[0]);
            case 6:
                return Side.LEFT;
            case 5:
                return Defaults.create(6, null);
            case 4:
                // Cases 4 and 3 construct a new fetcher or decoder on every call, with no
                // arguments.
                return new DataFetcher();
            case 3:
                return new DataDecoder();
            case 2: {
                FileSystem diskCacheSystemFor = Platform.fileSystem;
                // The path is resolved before the try, so the DiskCache below still gets it even
                // if sizing fails.
                Path diskCachePathFor = Platform.directories.resolve("coil3_disk_cache");
                // This default of 10485760 bytes is kept if anything in the try throws. It equals
                // the lower clamp bound.
                long maxSize = 10485760L;
                try {
                    File file = diskCachePathFor.toFile();
                    // The result of mkdir is ignored, because an existing directory returns false
                    // yet is still usable. StatFs below needs the directory to exist, and without
                    // it the constructor throws into the catch.
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    double ratio = 0.02;
                    // The volume's total bytes are block count times block size. Two percent of
                    // that is truncated to a long and clamped to the range 10485760 to 262144000.
                    // A 68719476736-byte volume gives 1374389534, which is clamped down to
                    // 262144000. A 104857600-byte volume gives 2097152, which is raised to
                    // 10485760.
                    maxSize =
                            RangesKt.coerceIn(
                                    (long) (ratio
                                            * (statFs.getBlockCountLong()
                                            * statFs.getBlockSizeLong())),
                                    10485760L,
                                    262144000L);
                } catch (Exception e) {
                    // Fall back to the default size if something goes wrong.
                }
                // This is built outside the try, so a DiskCache is always returned. It is sized
                // either from the volume or from the default.
                return new DiskCache(maxSize, diskCacheSystemFor, diskCachePathFor);
            }
            case 1: {
                // Reads the registry local and returns null, like selectors 24 and 25.
                CompositionLocal value3 = SaveableStateLocals.registry;
                return null;
            }
            case 0:
                // Each call creates a new, empty LinkedHashMap, so each holder starts with no
                // saved values and keeps its keys in insertion order.
                return new SaveableStateHolder(new LinkedHashMap<>());
            default:
                // Reached for any selector below 0 or above 28.
                return "";
        }
    }
}
