package app.saveable;

import kotlin.Unit;

import app.ui.ScreenCallLambda;

import app.accounts.SwitchLambda;

import restore.RestoreLambda;

import runtime.Composer;
import runtime.CompositionLocal;
import runtime.EmptyMarker;
import runtime.Effects;
import runtime.ProvidedValue;
import runtime.ScopeUpdateScope;

import composition.Locals;

import save.SaveLambda;

import saver.Saver;

import lambdas.ComposeLambda;

import kotlin.jvm.functions.Function1;

import java.util.Map;

import collection.KeyedSlotTable;
import collection.SlotTableDefaults;

/**
 * Keeps saveable UI state per key and provides it to the content shown for that key. The stored
 * values of a key are dropped when the key is disposed.
 */
public final class SaveableStateHolder implements SaveableSlot {
    public static final Saver SERIALIZER;
    public StateRegistry registry;
    public final SwitchLambda supportedTypeCheck;
    public final Map values;
    public final KeyedSlotTable observers;

    static {
        SaveLambda save = new SaveLambda(2);
        RestoreLambda restore = new RestoreLambda(28);
        SERIALIZER = new Saver(10, save, restore);
    }

    /**
     * The map is stored as given, not copied, so entries others add or remove are seen here.
     */
    public SaveableStateHolder(Map map) {
        this.values = map;
        // Only read; the shared empty table itself is not used here.
        long[] emptyTable = SlotTableDefaults.EMPTY;
        this.supportedTypeCheck = new SwitchLambda(21, this);
        this.observers = new KeyedSlotTable();
    }

    @Override
    public Map getK() {
        return values;
    }

    @Override
    public KeyedSlotTable getL() {
        return observers;
    }

    /** The registry the holder's own state is saved in, if any. */
    public final StateRegistry getParentRegistry() {
        return registry;
    }

    @Override
    public final void dispose(Object key) {
        // A key still shown loses its registry, so nothing is saved for it when it leaves;
        // otherwise its saved values are dropped now.
        if (observers.remove(key) == null) {
            values.remove(key);
        }
    }

    @Override
    public final void content(
            final Object key, final ComposeLambda content, Composer composer, final int changed) {
        composer.startRestartGroup(533563200);
        int dirty;
        // Each argument has its own bits: key uses mask 6, content 48 and this 384. When the
        // caller set none of them, the argument is compared now. A change sets 4, 32 or 256; no
        // change sets 2, 16 or 128.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(this) ? 256 : 128;
        }
        // 147 masks bit 0 and the three unchanged bits. 146 = 2 + 16 + 128 means every argument is
        // unchanged and bit 0 is clear, and only that case is passed as skippable.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.startGroup(key);
            Object next;
            Object nextSlot = composer.nextSlot();
            EmptyMarker empty = EmptyMarker.INSTANCE;
            // Runs only on the first pass for this group. It rejects unsupported key types, then
            // builds the registry from the saved map for key (null when nothing was saved) and
            // remembers it.
            if (nextSlot == empty) {
                if (!(Boolean) supportedTypeCheck.invoke(key)) {
                    throw new IllegalArgumentException(
                            ("Type of the key "
                                    + key
                                    + " is not supported. On Android you can only use types which can be"
                                    + " stored inside the Bundle.")
                                    .toString());
                }
                Map map = (Map) values.get(key);
                SaveableRegistry saveableRegistry = new SaveableRegistry(map, supportedTypeCheck);
                next = new KeyRegistry(saveableRegistry);
                composer.updateRememberedValue(next);
            } else {
                next = nextSlot;
            }
            KeyRegistry keyRegistry = (KeyRegistry) next;
            // 112 keeps only the content bits (16 + 32 + 64), and 8 is ORed in.
            Effects.provideLocals(
                    new ProvidedValue[] {
                            SaveableStateLocals.registry.provides(keyRegistry),
                            Locals.saver.provides(keyRegistry)
                    },
                    content,
                    composer,
                    (dirty & 112) | 8);
            // Single | makes all three changed calls run on every pass.
            boolean inputsChanged =
                    composer.changed(this)
                            | composer.changed(key)
                            | composer.changed(keyRegistry);
            Object nextSlot2 = composer.nextSlot();
            if (inputsChanged || nextSlot2 == empty) {
                nextSlot2 = new app.ui.SwitchLambda(this, key, keyRegistry, 9);
                composer.updateRememberedValue(nextSlot2);
            }
            Effects.launchedEffect(Unit.INSTANCE, (Function1) nextSlot2, composer);
            // Clears the reuse state when the current parent is the reusing group.
            if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                composer.reusingGroup = -1;
                composer.reusing = false;
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it reruns content with the same arguments and changed
        // flags.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock =
                    new ScreenCallLambda(changed, 4, this, key, content);
        }
    }
}
