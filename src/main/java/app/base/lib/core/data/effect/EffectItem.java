package app.base.lib.core.data.effect;

/** A filter effect: its id and the intensity it is applied with. */
public class EffectItem {
    public int id;
    public float intensity = 1f;
}
