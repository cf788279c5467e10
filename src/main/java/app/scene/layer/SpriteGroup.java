/*
 * Builds a sub-graph in which one input runs through detail, bloom and cutout filters into an
 * ImageSprite, while a second input goes through a weighted filter. A MixFilter combines the two
 * and is the group's output.
 */
package app.scene.layer;

import android.content.Context;

import app.bitmap.filter.CutoutShaderFilter;
import app.gpu.filter.effect.BloomFilter;
import engine.gl.render.filter.FilterGroup;
import engine.gl.render.filter.basic.WeightedFilter;
import engine.gl.render.filter.blend.MixFilter;
import engine.gl.render.filter.detail.DetailFilter;

public class SpriteGroup extends FilterGroup {

    public CutoutShaderFilter sticker;
    public BloomFilter style;

    public SpriteGroup(Context context) {
        sticker = new CutoutShaderFilter();
        DetailFilter style2 = new DetailFilter(2, 1f, 0.05f);
        style = new BloomFilter(context, 2f, 2f);
        ImageSprite sprite = new ImageSprite(context, "0uvTCKVxT");
        WeightedFilter normal = new WeightedFilter(1f);
        MixFilter row = new MixFilter();

        style2.connect(style);
        style.connect(sticker);
        sticker.connect(sprite);
        sprite.connect(row);
        normal.connect(row);
        row.connect(this);
        row.add(sprite, 0);
        row.add(normal, 1);

        // Inputs are registered weighted filter first, then the detail chain, which is the reverse
        // of their slot order in the mix.
        addInput(normal);
        addInput(style2);

        attach(style);
        attach(sticker);
        attach(sprite);
        setOutput(row);
    }
}
