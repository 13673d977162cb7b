// Stands in for kotlin.Unit under the name the composable blocks return (INSTANCE).
package core;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {}
}
