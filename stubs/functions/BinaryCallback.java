// Stand-in for kotlin's Function2 under the name the files use.
package functions;

public interface BinaryCallback<A, B, R> {
    R invoke(A a, B b);
}
