package app.cache2;

/**
 * The label names of the GL effects. Like the shader texts in Messages they are not in the tree (the
 * app keeps them hidden): none is written here, so a node that names itself by them has no name.
 */
public final class EffectLabelNames {
    private EffectLabelNames() {
    }

    public static String getName() {
        return null;
    }
}
