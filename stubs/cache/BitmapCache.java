// Stand-in for Coil's bitmap memory cache interface.
package cache;

import android.graphics.Bitmap;

public interface BitmapCache {
    void trimMemory(int level);

    MemoryCache.Value get(CacheKey key);

    boolean remove(Bitmap bitmap);

    void set(CacheKey key, Bitmap bitmap, boolean isSampled, int size);
}
