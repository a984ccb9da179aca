// Stand-in for the java.nio.file backport's FileAlreadyExistsException; the JDK's one underneath.
package java8.nio.file;

public class FileAlreadyExistsException extends java.nio.file.FileAlreadyExistsException {
    public FileAlreadyExistsException(String file, String other, String reason) {
        super(file, other, reason);
    }
}
