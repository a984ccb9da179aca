// Stand-in for okio's Source under the name the files use.
package streams;

public interface Source extends okio.Source {
}
