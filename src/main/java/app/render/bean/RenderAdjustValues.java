package app.render.bean;

/** The edit renderer's adjust values, one field per slider of the adjust panel. */
public class RenderAdjustValues {
    public float maxValue;
    public float value;
    public float type;
    public float flag;
    public float adjust;
    public float minValue;
    public float secondaryValue;
    public float picture;
}
