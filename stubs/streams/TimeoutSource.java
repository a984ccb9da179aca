// Stand-in for okio's AsyncTimeout.source: a source whose reads the timeout watches.
package streams;

public class TimeoutSource extends okio.ForwardingSource implements Source {
    public TimeoutSource(okio.AsyncTimeout timeout, okio.Source source) {
        super(timeout.source(source));
    }
}
