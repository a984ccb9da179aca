// Stand-in for a crash reporter's error hook: reports go to its delegate.
package logging;

public class ErrorReporter {
    public final Delegate delegate;

    public ErrorReporter(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void onError(Throwable tr);
    }
}
