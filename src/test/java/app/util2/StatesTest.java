/*
 * Checks the ActionState conversions in MiscUtils and MiscUtils.asBuffered. A failure keeps the
 * running state's argument plus the given throwable, and it converts back to a running state.
 * asBuffered gives a view that follows later changes to the raw state rather than a snapshot.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import common.ActionState;
import java.io.IOException;
import org.junit.Test;

public class StatesTest {
    @Test
    public void actionStatesAndBufferedState() {
        ActionState.Running<String> running = new ActionState.Running<>("arg");
        // A state that is already running comes back as the same object.
        assertSame(running, MiscUtils.toRunning(running));
        IOException error = new IOException();
        ActionState.Failure<?> failure = MiscUtils.toFailure(running, error);
        assertEquals("arg", failure.getArgument());
        assertSame(error, failure.getThrowable());
        assertEquals("arg", MiscUtils.toRunning(failure).getArgument());

        RawState<Integer> raw = new RawState<>(1);
        BufferedState<?> buffered = MiscUtils.asBuffered(raw);
        assertEquals(1, buffered.getValue());
        raw.setValue(2);
        assertEquals(2, buffered.getValue());
    }
}
