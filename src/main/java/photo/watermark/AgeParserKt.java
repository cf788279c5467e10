package photo.watermark;

/** Top-level number parsing of the age and config texts (see {@link AgeParser}). */
public final class AgeParserKt {
    private AgeParserKt() {
    }

    /** The whole number the text holds, or -1 when it holds none. */
    public static int getValue(String text) {
        return AgeParser.parseIntSafe(text);
    }

    /** The magic scan's name for {@link #getValue}. */
    public static int parse(String text) {
        return getValue(text);
    }

    /** The age in a text such as "30岁", or -1. */
    public static int parseAge(String text) {
        return AgeParser.parseAge(text);
    }

    /** The age a chosen age name such as "30岁" stands for, or -1 (as {@link #parseAge}). */
    public static int parseAgeValue(String text) {
        return AgeParser.parseAge(text);
    }
}
