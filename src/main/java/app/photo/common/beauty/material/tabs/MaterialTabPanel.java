package app.photo.common.beauty.material.tabs;

import android.content.Context;

/** The material tab panel of every function type but "age_set". */
public final class MaterialTabPanel extends BaseMaterialTabPanel {
    public final String functionType;

    public MaterialTabPanel(Context context, String functionType) {
        super(context, null, 0);
        this.functionType = functionType;
    }
}
