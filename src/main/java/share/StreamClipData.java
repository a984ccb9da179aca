package share;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public final class StreamClipData {
    private StreamClipData() {
    }

    // Puts the uris in the intent's ClipData, so that the read grant covers them all.
    public static void apply(Intent intent, List<Uri> uris) {
        ClipData clipData = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(uris.get(0)));
        for (int i = 1; i < uris.size(); i++) {
            clipData.addItem(new ClipData.Item(uris.get(i)));
        }
        intent.setClipData(clipData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
