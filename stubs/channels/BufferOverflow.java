// Stand-in for kotlinx.coroutines' BufferOverflow: what a full flow buffer does.
package channels;

public enum BufferOverflow {
    /** The producer waits for room. */
    SUSPEND
}
