package app.bitmap.filter;

import android.content.Context;
import app.gpu.filter.effect.BloomFilter;
import app.gl.surface.filter.GroupFilter;
import app.gl.surface.filter.basic.ScaleFilter;
import app.gl.surface.filter.blend.BlendFilter;

/**
 * Group chain: color control, then bloom, then a bitmap layer, blended with a scaled copy of the
 * input.
 */
public class BloomBlendFilter extends GroupFilter {
    public ScaleFilter group;
    public ColorControlFilter appContext;

    public float scale = 1.2f;

    public BloomBlendFilter(Context context, String bitmapName, int alpha) {
        super();
        appContext = new ColorControlFilter();
        BloomFilter bloom = new BloomFilter(context, 2.0f, 2.0f);
        OpacityBlendFilter linear = new OpacityBlendFilter(context, bitmapName, alpha);
        group = new ScaleFilter(scale);
        BlendFilter blend = new BlendFilter();

        appContext.connect(bloom);
        bloom.connect(linear);
        linear.connect(blend);
        group.connect(blend);
        blend.connect(this);

        // Blend slot 0 takes the layered result and slot 1 takes the scaled input.
        blend.add(linear, 0);
        blend.add(group, 1);

        add(appContext);
        add(group);
        // Bloom is set as a stage after linear; the order of these calls is kept as written.
        setStage(linear);
        setStage(bloom);
        setRoot(blend);
    }

}
