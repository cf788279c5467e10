package photo.watermark.magic.module;

/**
 * The code hides its own strings behind these calls. By the owner's rule nothing is decoded here:
 * each call hands back the text it was given.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
