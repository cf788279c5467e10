package app.editor.core.factory;

import app.editor.layers.model.LayerFlags;

/** Makes the change flags of a layer edit. */
public final class FlagsFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Flags with every setting marked changed when all is true, else none. */
        public final LayerFlags create(boolean all) {
            return new LayerFlags(all);
        }
    }
}
