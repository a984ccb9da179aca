/*
 * Turns a NamedEntry into a text description.
 */
package format;

public interface EntryFormatter {
    String describe(NamedEntry entry);
}
