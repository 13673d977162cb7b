package app.saveable;

import functions.Action;

import graphics.GraphicsState;

import java.util.Map;

/** Holds values and value providers by key. */
public interface StateRegistry {
    /** Returns the value stored for the given key. */
    Object consumeValue(String key);

    Map getAll();

    GraphicsState registerProvider(String key, Action provider);

    /**
     * Takes Object, while the other methods take String keys.
     */
    boolean contains(Object key);

    default boolean canBeSaved(Object value) {
        return contains(value);
    }
}
