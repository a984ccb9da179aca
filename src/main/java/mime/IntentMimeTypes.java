package mime;

import java.util.Map;

import me.zhanghai.android.files.file.MimeType;

public final class IntentMimeTypes {
    // Types that other apps may not know, and the type they know instead.
    public static final Map<String, MimeType> mappings = Map.of(
            "application/x-zip-compressed", new MimeType("application/zip"),
            "application/x-gzip", new MimeType("application/gzip"),
            "text/markdown", new MimeType("text/plain"));

    private IntentMimeTypes() {
    }

    public static String toIntentMimeType(String mimeType) {
        MimeType intentMimeType = mappings.get(mimeType);
        return intentMimeType != null ? intentMimeType.value : mimeType;
    }
}
