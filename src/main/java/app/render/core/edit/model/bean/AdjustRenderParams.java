package app.render.core.edit.model.bean;

/**
 * The adjust panel's render values, each 0 to 2 on its slider; a fresh one stands at the middle
 * (1) of each.
 */
public class AdjustRenderParams {
    public float brightness = 1f;
    public float contrast = 1f;
    public float saturation = 1f;
    public float sharpen = 1f;
    public float vignette = 1f;
    public float highlight = 1f;
    public float fade = 1f;
    public float temperature = 1f;
}
