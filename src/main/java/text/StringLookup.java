package text;

public class StringLookup {

    private static final String[] buffer = new String[1];

    static {
        buffer[0] = "";
    }

    public static String lookupText(long value) {
       // Delegates to TextCodec.fetch, passing the same shared one-element array on every call.
       return TextCodec.fetch(value, buffer);
    }
}
