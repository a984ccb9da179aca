// Stand-in for androidx.lifecycle's block that registers a LifecycleCoroutineScopeImpl.
package androidx.lifecycle;

import continuations.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegisterObserverBlock implements Function2<Object, Continuation, Object> {
    private final LifecycleCoroutineScopeImpl scope;

    /** completion: the continuation the block was made for (none for the launched template). */
    public RegisterObserverBlock(LifecycleCoroutineScopeImpl scope, Continuation completion) {
        this.scope = scope;
    }

    /** Observes the lifecycle, or cancels the scope when the lifecycle is already destroyed. */
    @Override
    public Object invoke(Object receiver, Continuation completion) {
        if (scope.lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            scope.lifecycle.addObserver(scope);
        } else {
            scope.cancel();
        }
        return Unit.INSTANCE;
    }
}
