/*
 * Builds the top-level filter graph. A bloom node and a post node are chosen by
 * Config.HIGH_PRECISION, and they feed the colour-adjust filter, which feeds an OutputPass. A
 * separate stage group also feeds that OutputPass. The OutputPass takes the colour filter as input
 * 0 and the stage group as input 1, and it is set as the pipeline's output.
 */
package app.gpu.filter.chain;

import android.content.Context;

import app.bitmap.FilterKeys;
import app.gpu.filter.chain.bloom.FastBloomChain;
import app.gpu.filter.effect.BloomFilter;
import app.cache2.Config;
import engine.gl.core.filter.DownloadTask;
import engine.gl.core.filter.ToastUtil;
import engine.gl.core.filter.group.AppContext2;
import engine.gl.core.filter.output.OutputPass;
import engine.gl.core.filter.pass.ActivityPass;
import app.effects.bloom.BloomChain;

public class FilterPipeline extends ToastUtil {
    public ColorAdjustFilter colorFilter;
    public AppContext2 stages;

    public FilterPipeline(Context context, String bitmap) {
        super();

        stages = new AppContext2();

        DownloadTask bloom = null;
        DownloadTask post = null;
        // High precision uses the multi-pass BloomFilter (radius 2, exposure 2) and BloomChain.
        // Otherwise it uses ActivityPass(-2, 1) and FastBloomChain with a smaller 0.5 argument.
        if (Config.HIGH_PRECISION) {
            float bloomRadius = 2f;
            float bloomExposure = 2f;
            BloomFilter bloomFilter = new BloomFilter(context, bloomRadius, bloomExposure);
            post = bloomFilter;
            bloom = new BloomChain(2, 1.5f, 0.03f);
        } else {
            post = new ActivityPass(-2, 1);
            bloom = new FastBloomChain(2, 0.5f, 0.03f);
        }

        colorFilter = new ColorAdjustFilter(context, bitmap);
	// Value 6 gives brightness -0.3+0.06*6 = 0.06, one step above the zero produced by 5.
	colorFilter.setParam(FilterKeys.BRIGHTNESS, 6);
        bloom.addChild(post);
        post.addChild(colorFilter);

        OutputPass pass = new OutputPass();
        colorFilter.addChild(pass);
        stages.addChild(pass);

        pass.addChild(this);
        // Slot 0 receives the colour-adjusted image and slot 1 receives the output of the stage
        // group.
        pass.setInput(colorFilter, 0);
        pass.setInput(stages, 1);

        attach(bloom);
	attach(stages);

        setRoot(post);
        setRoot(colorFilter);
        setOutput(pass);
    }
}
