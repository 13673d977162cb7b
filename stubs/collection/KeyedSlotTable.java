// Stands in for androidx.collection's MutableScatterMap: a mutable map by key.
package collection;

public final class KeyedSlotTable extends java.util.HashMap<Object, Object> {}
