package helpers;

public final class Messages {
    private Messages() {
    }

    /** prefix, the byte in decimal, suffix. */
    public static String concat(String prefix, byte value, String suffix) {
        return prefix + value + suffix;
    }
}
