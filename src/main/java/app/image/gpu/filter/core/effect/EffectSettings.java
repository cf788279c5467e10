package app.image.gpu.filter.core.effect;

/** The camera's current effect; its frame is the frame the picture is taken with (0 for none). */
public final class EffectSettings {
    public static final EffectSettings INSTANCE = new EffectSettings();

    public final Effect current = new Effect();

    private EffectSettings() {
    }

    public Effect getCurrent() {
        return current;
    }

    public static final class Effect {
        public int frame;
    }
}
