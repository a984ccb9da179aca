/*
 * A shared single instance that chooses a file's MIME type from its attributes and its file name.
 */
package fileops;

import java.net.URLConnection;

public final class MimeTypeResolver {
    public static final MimeTypeResolver INSTANCE = new MimeTypeResolver();

    private MimeTypeResolver() {
    }

    // A directory is "inode/directory"; other files go by the name's extension.
    public String getMimeType(java8.nio.file.Path path, java8.nio.file.attribute.BasicFileAttributes attributes) {
        if (attributes.isDirectory()) {
            return "inode/directory";
        }
        String type = URLConnection.guessContentTypeFromName(helpers.Extensions.getName(path));
        // guessContentTypeFromName returns null for a name it cannot place, so such files fall
        // back to the generic binary type.
        return type != null ? type : "application/octet-stream";
    }
}
