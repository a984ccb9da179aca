// Stand-in for kotlin's ByteIterator under the name the files use: hands on to kotlin-stdlib's.
package collections;

public abstract class ByteIterator extends kotlin.collections.ByteIterator {
}
