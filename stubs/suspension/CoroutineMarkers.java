// Stand-in for kotlin's CoroutineSingletons: the marker a suspending call returns when it suspends.
package suspension;

public enum CoroutineMarkers {
    COROUTINE_SUSPENDED
}
