// Stands in for androidx.collection's MutableScatterMap: a mutable map by key (b contains, m set).
package collection;

public final class KeyedSlotTable extends java.util.HashMap<Object, Object> {
    public boolean b(Object key) { return containsKey(key); }

    public void m(Object key, Object value) { put(key, value); }
}
