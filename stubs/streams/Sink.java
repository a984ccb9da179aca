// Stand-in for okio's Sink under the name the files use.
package streams;

public interface Sink extends okio.Sink {
}
