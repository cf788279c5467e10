/*
 * Builds a filter graph in which the first input gets a brightness adjustment, then passes through
 * detail, texture-sprite and shape stages, and is finally blended with the second, pass-through
 * input. A config flag picks which implementations fill the detail and shape stages, and the
 * wiring is the same either way.
 */
package app.scene.sprite;

import android.content.Context;

import app.cache2.Config;
import app.effects.bloom.BloomChain;
import app.gpu.filter.effect.BloomFilter;
import app.bitmap.filter.BitmapColorFilter;
import engine.gl.render.filter.Filter;
import engine.gl.render.filter.FilterGroup;
import engine.gl.render.filter.basic.BasicFilter;
import engine.gl.render.filter.blend.BlendFilter;
import engine.gl.render.filter.detail.DetailFilter;
import engine.gl.render.filter.shape.ShapeFilter;

public class SpriteScene extends FilterGroup {

    public BasicFilter basicFilter = new BasicFilter();
    public BitmapColorFilter colorFilter;

    public SpriteScene(Context context) {
        colorFilter = new BitmapColorFilter(context, "cxG6aU2gz");
        colorFilter.setBrightness(-0.05f);
        TextureSprite sprite = new TextureSprite(context, "hV9nWll8o");
        // Both are typed as Filter so that the objects from either branch fit the same connections
        // below.
        Filter shapeFilter;
        Filter detailFilter;

        // Use the app's own filters or the engine's built-in ones.
        if (Config.useGpu) {
            shapeFilter = new BloomFilter(context, 2f, 3f);
            detailFilter = new BloomChain(1, 4f, 0.03f);
        } else {
            shapeFilter = new ShapeFilter(2, 2f);
            detailFilter = new DetailFilter(1, 1f, 0.03f);
        }

        colorFilter.connect(detailFilter);
        detailFilter.connect(sprite);
        sprite.connect(shapeFilter);
        BlendFilter blend = new BlendFilter();
        shapeFilter.connect(blend);
        basicFilter.connect(blend);
        blend.connect(this);
        // Slot 0 is the processed chain and slot 1 is basicFilter, which is created in its field
        // initializer before this constructor body runs.
        blend.add(shapeFilter, 0);
        blend.add(basicFilter, 1);

        addInput(colorFilter);
        addInput(basicFilter);

        attach(detailFilter);
        attach(sprite);
        attach(shapeFilter);
        setOutput(blend);
    }
}
