// Stands in for kotlin.Unit under the name the saveable holder reads (INSTANCE is kotlin's).
package core;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
