// Stand-in for kotlin's Function1 as a transform of one value into another.
package functions;

public interface ValueMapper<T, R> {
    R map(T value);
}
