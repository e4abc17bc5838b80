package text;

/**
 * Stand-in for the code's string hiding. By the owner's rule nothing is decoded here: every
 * hidden string reads as the empty string.
 */
public final class TextCodec {
    private TextCodec() {
    }

    public static String fetch(long id, String[] buffer) {
        return "";
    }
}
