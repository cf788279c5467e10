package app.base.lib.core.data.effect;

import java.util.ArrayList;
import java.util.List;

/** The filter effects the editor knows, looked up by id. */
public final class EffectRegistry {
    public static final EffectRegistry instance = new EffectRegistry();

    public final List<EffectItem> effects = new ArrayList<>();

    /** The effect of that id; null when none is known. */
    public EffectItem findEffect(int id) {
        for (EffectItem effect : effects) {
            if (effect.id == id) {
                return effect;
            }
        }
        return null;
    }
}
