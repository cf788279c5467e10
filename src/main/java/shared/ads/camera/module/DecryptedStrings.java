package shared.ads.camera.module;

/**
 * The code hides its own strings behind these calls (encoded text). By the owner's rule nothing is
 * decoded here: each call hands back the text it was given.
 */
public final class DecryptedStrings {

    private DecryptedStrings() {
    }

    public static String get(String text) {
        return text;
    }
}
