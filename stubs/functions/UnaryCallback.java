// Stand-in for kotlin's Function1 under the name the files use.
package functions;

public interface UnaryCallback<P, R> {
    R invoke(P p);
}
