// Stands in for compose-foundation-layout's ColumnScopeInstance under another name.
package layout;

public final class ColumnScopeValue {
    public static final ColumnScopeValue INSTANCE = new ColumnScopeValue();

    private ColumnScopeValue() {}
}
