package app.core.base.cutout.editor.edit.effect;

/** An effect's settings: its type (101 round blur, 102 linear blur, 2 sized), strength, size and the blur's place. */
public class EffectParams {
    public int type;
    public int progress;
    public int size;
    public float centerX;
    public float centerY;
    public float radius;
    public float angle;

    /** Takes the other's settings; with none, back to no effect. */
    public void copyFrom(EffectParams other) {
        EffectParams from = other != null ? other : new EffectParams();
        type = from.type;
        progress = from.progress;
        size = from.size;
        centerX = from.centerX;
        centerY = from.centerY;
        radius = from.radius;
        angle = from.angle;
    }
}
