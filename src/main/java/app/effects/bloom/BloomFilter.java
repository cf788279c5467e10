/*
 * A composite filter that builds a fixed pass graph. Frames run through mix, then bloomChain, then
 * glow, then a colour-adjusted lookup, then BloomTexture. The output pass takes that result in
 * slot 0 and node in slot 1.
 */
package app.effects.bloom;

import android.content.Context;

import app.cache2.Config;
import app.bitmap.filter.BitmapColorFilter;
import engine.graphics.gl.filter.BaseFilter;
import engine.graphics.gl.filter.ToastUtil;
import engine.graphics.gl.filter.blur.Blur;
import engine.graphics.gl.filter.effect.Mix;
import engine.graphics.gl.filter.node.FilterNode;
import engine.graphics.gl.filter.pass.Output;

public class BloomFilter extends ToastUtil {
    public FilterNode node = new FilterNode();
    public BitmapColorFilter lut;
    public BaseFilter glow;

    public BloomFilter(Context ctx) {
        Mix mix = new Mix(-2f, 1);

        BloomChain bloomChain = new BloomChain(1, 20f, 0.02f);
        // Config.useGpu picks the glow stage, either the GPU bloom effect or a plain Blur. The
        // rest of the graph treats either one the same way as a BaseFilter.
        if (Config.useGpu)
            glow = new app.gpu.filter.effect.BloomFilter(ctx, 2.0f, 2.0f);
        else
            glow = new Blur(2, 1.0f);

        lut = new BitmapColorFilter(ctx, "BIjtPldDL");
        lut.setContrast(2f);
        lut.setSaturation(1.6f);
        lut.setBrightness(0.1f);

        BloomTexture bloomTexture = new BloomTexture();

        Output output = new Output();
        mix.connect(bloomChain);
        bloomChain.connect(glow);
        glow.connect(lut);
        lut.connect(bloomTexture);
        bloomTexture.connect(output);
        node.connect(output);
        output.connect(this);
        // Slot order matters to the output shader. The processed bloom goes in slot 0, and node,
        // which connects straight to output, goes in slot 1.
        output.setInput(bloomTexture, 0);
        output.setInput(node, 1);

        addInput(mix);
        addInput(node);
        addFilter(glow);
        addFilter(bloomChain);
        addFilter(lut);
        addFilter(bloomTexture);

        // This must come after the graph is wired, so that the output pass is already linked into
        // this filter.
        setOutput(output);
    }
}
