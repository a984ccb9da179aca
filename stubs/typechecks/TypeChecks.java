// Stand-in for kotlin's TypeIntrinsics check before a cast to a function type of some arity.
package typechecks;

import functions.BinaryCallback;
import functions.UnaryCallback;
import functions.ValueMapper;

public final class TypeChecks {
    private TypeChecks() {
    }

    /** Throws ClassCastException when fn is not null and not a function of arity parameters. */
    public static void checkArity(Object fn, int arity) {
        int actual = fn instanceof BinaryCallback ? 2 : fn instanceof UnaryCallback || fn instanceof ValueMapper ? 1 : -1;
        if (fn != null && actual != arity) {
            throw new ClassCastException(fn.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
    }
}
