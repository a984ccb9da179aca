// Stand-in for okio's AsyncTimeout.sink: a sink whose writes the timeout watches.
package streams;

public class TimeoutSink extends okio.ForwardingSink implements Sink {
    public TimeoutSink(okio.AsyncTimeout timeout, okio.Sink sink) {
        super(timeout.sink(sink));
    }
}
