package app.saveable;

import runtime.Composer;

import lambdas.ComposeLambda;

/** Holds and saves state for a given key. */
public interface SaveableSlot extends g0.e_2 {
    void dispose(Object key);

    /**
     * changed carries per-argument bit flags; SaveableStateHolder.content shows how they are read.
     */
    void content(Object key, ComposeLambda content, Composer composer, int changed);

    /** The name compiled callers give content. */
    @Override
    default void b(Object key, lambdas.ComposeLambda content, Composer composer, int changed) {
        content(key, content, composer, changed);
    }
}
