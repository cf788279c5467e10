/*
 * A composite filter that wires a fixed chain. Colour control (contrast 1.4, brightness -0.05)
 * feeds a high-pass filter, then a blur, then a GPU bloom, then a bitmap overlay. The output pass
 * combines that overlay result in slot 0 with node in slot 1.
 */
package app.effects.filter;

import android.content.Context;

import app.bitmap.filter.ColorControlFilter;
import app.gpu.filter.effect.BloomFilter;
import engine.graphics.gl.filter.ToastUtil;
import engine.graphics.gl.filter.blur.Blur;
import engine.graphics.gl.filter.effect.HighPassFilter;
import engine.graphics.gl.filter.node.FilterNode;
import engine.graphics.gl.filter.pass.Output;

public class FilterChain extends ToastUtil {
    public ColorControlFilter colorControl = new ColorControlFilter();
    public FilterNode node = new FilterNode();

    public FilterChain(Context ctx) {
        colorControl.setContrast(1.4f);
        colorControl.setBrightness(-0.05f);

        // The high-pass stage keeps fine detail so that the blur and bloom after it glow around
        // edges.
        HighPassFilter highPassFilter = new HighPassFilter(1, 4.0f, 0.03f);
        BitmapTexture texture = new BitmapTexture(ctx, "NCTczRCZc");

        BloomFilter bloom = new BloomFilter(ctx, 2.0f, 2.0f);
        Blur blur = new Blur(2, 2.0f);

        Output output = new Output();

        colorControl.connect(highPassFilter);
        highPassFilter.connect(blur);
        blur.connect(bloom);
        bloom.connect(texture);
        texture.connect(output);
        node.connect(output);
        output.connect(this);
        // The slot order is fixed by the output shader: the processed chain goes in 0 and the raw
        // node in 1.
        output.setInput(texture, 0);
        output.setInput(node, 1);
// setup
        addInput(colorControl);
        addInput(node);
        addFilter(highPassFilter);
        addFilter(bloom);
        addFilter(blur);
        addFilter(texture);

        setOutput(output);
    }
}
