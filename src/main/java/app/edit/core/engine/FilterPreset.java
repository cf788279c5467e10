package app.edit.core.engine;

/** The editor's built-in colour filters, each a colour matrix. */
public enum FilterPreset {
    ORIGINAL("original", new float[]{
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0}),
    MONO("mono", new float[]{
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0, 0, 0, 1, 0}),
    SEPIA("sepia", new float[]{
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0}),
    WARM("warm", new float[]{
            1.12f, 0, 0, 0, 8,
            0, 1.02f, 0, 0, 0,
            0, 0, 0.85f, 0, 0,
            0, 0, 0, 1, 0}),
    COOL("cool", new float[]{
            0.88f, 0, 0, 0, 0,
            0, 1.0f, 0, 0, 0,
            0, 0, 1.15f, 0, 10,
            0, 0, 0, 1, 0}),
    VIVID("vivid", new float[]{
            1.35f, -0.25f, -0.1f, 0, 0,
            -0.1f, 1.3f, -0.2f, 0, 0,
            -0.1f, -0.25f, 1.35f, 0, 0,
            0, 0, 0, 1, 0}),
    FADE("fade", new float[]{
            0.8f, 0.1f, 0.1f, 0, 25,
            0.1f, 0.8f, 0.1f, 0, 25,
            0.1f, 0.1f, 0.8f, 0, 25,
            0, 0, 0, 1, 0}),
    INVERT("invert", new float[]{
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0});

    public final String key;
    public final float[] matrix;

    FilterPreset(String key, float[] matrix) {
        this.key = key;
        this.matrix = matrix;
    }

    /** The preset named {@code key} (case ignored), or ORIGINAL. */
    public static FilterPreset byKey(String key) {
        if (key != null) {
            for (FilterPreset preset : values()) {
                if (preset.key.equalsIgnoreCase(key) || preset.name().equalsIgnoreCase(key)) {
                    return preset;
                }
            }
        }
        return ORIGINAL;
    }
}
