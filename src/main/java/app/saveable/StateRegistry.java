package app.saveable;

import kotlin.jvm.functions.Function0;

import graphics.GraphicsState;

import java.util.Map;

/** Holds values and value providers by key. */
public interface StateRegistry {
    /** Returns the value stored for the given key. */
    Object consumeValue(String key);

    Map getAll();

    GraphicsState registerProvider(String key, Function0<Object> provider);

    /**
     * Takes Object, while the other methods take String keys.
     */
    boolean contains(Object key);

    default boolean canBeSaved(Object value) {
        return contains(value);
    }
}
