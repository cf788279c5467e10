package app.camera.ui.fontpicker.text;

/**
 * Determines whether text should be drawn from right to left.
 */
public final class TextDirectionHelper {
    public static final TextDirectionHelper INSTANCE = new TextDirectionHelper();

    /**
     * Returns true only when the first character with a strong direction is right-to-left; null,
     * empty, or text with only neutral characters returns false.
     */
    public boolean isRtlText(String text) {
        if (text == null) {
            return false;
        }
        // The first character with a strong direction decides the result.
        for (int i = 0, length = text.length(); i < length; i++) {
            final int directionality = Character.getDirectionality(text.charAt(i));
            // These byte values match the Character.DIRECTIONALITY_* constants that
            // getDirectionality returns, so changing any of them changes the result.
            if (directionality == ED || directionality == RTL_OVERRIDE ||
                    directionality == RTL || directionality == RTL_EMBEDDED) {
                return true;
            }
            // A strong left-to-right character seen before any right-to-left one ends the scan
            // with false.
            if (directionality == LTR || directionality == L_EMBEDDED || directionality == L_OVERRIDE) {
                return false;
            }
        }
        return false;
    }

    /**
     * LTR character.
     */
    private static final byte LTR = 0;

    /**
     * RTL character.
     */
    private static final byte RTL = 1;

    /**
     * RTL embedded.
     */
    private static final byte RTL_EMBEDDED = 16;

    /**
     * RTL override.
     */
    private static final byte RTL_OVERRIDE = 17;

    /**
     * Arabic letter.
     */
    private static final byte ED = 2;

    /**
     * LTR embedded.
     */
    private static final byte L_EMBEDDED = 14;

    /**
     * LTR override.
     */
    private static final byte L_OVERRIDE = 15;
}
