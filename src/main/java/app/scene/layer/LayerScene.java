/*
 * Builds a fixed filter graph in which the first input passes through a color adjustment and a
 * shape filter into a SpriteGroup. A BlendFilter, which is the scene's output, blends that result
 * with the second, unmodified input.
 */
package app.scene.layer;

import android.content.Context;

import app.bitmap.filter.BitmapColorFilter;
import engine.gl.render.filter.FilterGroup;
import engine.gl.render.filter.basic.BasicFilter;
import engine.gl.render.filter.blend.BlendFilter;
import engine.gl.render.filter.shape.ShapeFilter;

public class LayerScene extends FilterGroup {

    public BasicFilter appContext;
    public BitmapColorFilter filter;
    public SpriteGroup group;

    public LayerScene(Context context) {
        appContext = new BasicFilter();
        filter = new BitmapColorFilter(context, "fNogvpjfC");
        filter.setContrast(1.3f);
        filter.setBrightness(-0.1f);

        ShapeFilter style = new ShapeFilter(2, 2f);
        group = new SpriteGroup(context);

        filter.connect(style);
        style.connect(group);
        BlendFilter normal = new BlendFilter();
        group.connect(normal);
        appContext.connect(normal);
        normal.connect(this);
        // Blend slot 0 takes the sprite group's result and slot 1 takes the pass-through input.
        normal.add(group, 0);
        normal.add(appContext, 1);

        addInput(filter);
        addInput(appContext);
        attach(style);
        attach(group);
        setOutput(normal);
    }
}
