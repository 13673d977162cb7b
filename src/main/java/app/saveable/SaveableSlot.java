package app.saveable;

import runtime.Composer;

import compose.Modifier;

/** Holds and saves state for a given key. */
public interface SaveableSlot {
    void dispose(Object key);

    /**
     * changed carries per-argument bit flags; SaveableStateHolder.content shows how they are read.
     */
    void content(Object key, Modifier modifier, Composer composer, int changed);
}
