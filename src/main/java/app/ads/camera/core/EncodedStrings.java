package app.ads.camera.core;

/**
 * The code hides its own strings behind decode(). Nothing is decoded here: each call hands back
 * the text it was given.
 */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decode(String text) {
        return text;
    }
}
