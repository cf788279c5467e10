package app.core.ui.filter;

import android.content.Context;

import engine.graphics.gl.filter.BaseFilter;

/** A stage of the filter graph whose program is the one the engine knows by the given name. */
public class NamedShaderFilter extends BaseFilter {
    public final Context context;
    public final String name;

    public NamedShaderFilter(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public String shaderName() {
        return name;
    }
}
