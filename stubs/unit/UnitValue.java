// Stand-in for kotlin's Unit: the single value of a call that returns nothing.
package unit;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
