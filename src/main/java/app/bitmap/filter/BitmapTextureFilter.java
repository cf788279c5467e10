package app.bitmap.filter;

import android.content.Context;

import engine.graphics.gl.filter.BaseFilter;

/** A stage that draws through the bitmap texture the engine knows by the given name. */
public class BitmapTextureFilter extends BaseFilter {
    public final Context context;
    public final String name;

    public BitmapTextureFilter(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public String shaderName() {
        return name;
    }
}
