// Stand-in for kotlin's CoroutineContext under its second name (the logic is context.ExecutionContext).
package continuations;

public interface ExecutionContext extends context.ExecutionContext {
}
