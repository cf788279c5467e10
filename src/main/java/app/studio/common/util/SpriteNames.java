package app.studio.common.util;

/**
 * The shader names of the sprite filters. Like the other effects' shader names (app.cache2.Messages)
 * they are not in the tree, and none is written here: each getter has no name to hand, so the
 * sprite's program is the engine's default and its path stops there.
 */
public final class SpriteNames {
    private SpriteNames() {
    }

    public static String imageSpriteName() {
        return null;
    }

    public static String textureSpriteName() {
        return null;
    }
}
