// Stand-in for BouncyCastle's X500NameTokenizer: splits at a separator outside quotes and escapes,
// keeping quotes and escapes in the tokens.
package x500tokens;

public class Tokenizer {
    private final String text;
    private final char separator;
    private int index = -1;

    public Tokenizer(String text, char separator) {
        this.text = text;
        this.separator = separator;
    }

    public boolean hasMore() {
        return index != text.length();
    }

    /**
     * Once hasMore is false this throws StringIndexOutOfBoundsException, where BouncyCastle's
     * nextToken returns null.
     */
    public String next() {
        int end = index + 1;
        boolean escaped = false;
        boolean quoted = false;
        for (; end < text.length(); end++) {
            char c = text.charAt(end);
            if (escaped) {
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (c == separator && !quoted) {
                break;
            }
        }
        String token = text.substring(index + 1, end);
        index = end;
        return token;
    }
}
