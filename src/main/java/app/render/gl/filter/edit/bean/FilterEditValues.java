package app.render.gl.filter.edit.bean;

/**
 * The edit state a filter-edit host holds: one value a slider. value1..value6 are 1 + percent / 100,
 * value7 and value8 percent / 50; 1 is the middle or neutral setting of each.
 */
public class FilterEditValues {
    public float value1 = 1f;
    public float value2 = 1f;
    public float value3 = 1f;
    public float value4 = 1f;
    public float value5 = 1f;
    public float value6 = 1f;
    public float value7 = 1f;
    public float value8 = 1f;
}
