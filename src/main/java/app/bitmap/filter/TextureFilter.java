package app.bitmap.filter;

import android.content.Context;

import engine.graphics.gl.filter.BaseFilter;

/** A stage that draws through the texture the engine knows by the given name, at the given level. */
public class TextureFilter extends BaseFilter {
    public final Context context;
    public final String name;
    public final int level;

    public TextureFilter(Context context, String name, int level) {
        this.context = context;
        this.name = name;
        this.level = level;
    }

    @Override
    public String shaderName() {
        return name;
    }
}
