// Stand-in for Coil's memory cache key.
package cache;

public interface CacheKey {
}
