// Stands in for androidx.collection's EmptyGroup: the metadata of an empty scatter map (only read).
package collection;

public final class SlotTableDefaults {
    public static final long[] EMPTY = {};
}
