package app.sticker.layer;

/** The render settings the sticker canvas keeps for its layers and for its background (the filter edit values). */
public class EditRendererBean extends app.render.gl.filter.edit.bean.FilterEditValues {

    /** Takes the other bean's settings. */
    public void merge(app.render.gl.filter.edit.bean.FilterEditValues other) {
        value1 = other.value1;
        value2 = other.value2;
        value3 = other.value3;
        value4 = other.value4;
        value5 = other.value5;
        value6 = other.value6;
        value7 = other.value7;
        value8 = other.value8;
    }

    /** The bean itself, or a bean with its settings where it is a plain filter bean. */
    public static EditRendererBean of(app.render.gl.filter.edit.bean.FilterEditValues bean) {
        if (bean instanceof EditRendererBean || bean == null) {
            return (EditRendererBean) bean;
        }
        EditRendererBean copy = new EditRendererBean();
        copy.merge(bean);
        return copy;
    }

    /** The bean as the adjust panel takes it: a copy it can change. */
    public EditRendererBean type() {
        return copy();
    }

    public EditRendererBean copy() {
        EditRendererBean copy = new EditRendererBean();
        copy.merge(this);
        return copy;
    }
}
