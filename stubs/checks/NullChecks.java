// Stand-in for kotlin-stdlib's Intrinsics null checks under their own names (same logic as Checks).
package checks;

public class NullChecks extends Checks {
    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkExpressionNotNull(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkParameterNotNull(value, name);
    }
}
