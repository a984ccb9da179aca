/*
 * Something with a name, as handed to EntryFormatter.describe.
 */
package format;

public interface NamedEntry {
    String getName();
}
