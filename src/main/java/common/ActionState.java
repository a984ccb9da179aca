/*
 * Keeps the argument an action was run with. Running marks an action still in progress, and
 * Failure also keeps the error that was thrown.
 */
package common;

/** The state of an action run on an argument. */
public abstract class ActionState<A> {
    private final A argument;

    /**
     * Package-private, so any subclass must sit in this package.
     */
    ActionState(A argument) {
        this.argument = argument;
    }

    public A getArgument() {
        return argument;
    }

    public static final class Running<A> extends ActionState<A> {
        public Running(A argument) {
            super(argument);
        }
    }

    public static final class Failure<A> extends ActionState<A> {
        private final Throwable throwable;

        public Failure(A argument, Throwable throwable) {
            super(argument);
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
