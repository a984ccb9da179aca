// Stand-in for Coil's MemoryCache, as far as its Value type.
package cache;

public interface MemoryCache {
    interface Value {
    }
}
