/*
 * Builds the bloom sub-graph used by FilterPipeline in high-precision mode. With
 * Config.HIGH_PRECISION, an extract pass feeds a Gaussian blur and a post stage. A SigmaPass,
 * whose sigma is the exposure, then combines the mix pass (input 0) with the post stage (input 1).
 * Otherwise a shorter chain runs: mix, then KernelPass, then a final ActivityPass.
 */
package app.gpu.filter.effect;

import android.content.Context;

import app.cache2.Config;
import engine.gl.core.filter.ToastUtil;
import engine.gl.core.filter.kernel.KernelPass;
import engine.gl.core.filter.pass.ActivityPass;

public class BloomFilter
    extends ToastUtil
{
    public SigmaPass pass;

    public BloomFilter(Context context, float radius, float exposure) {
        super();

        // The early return keeps the two graphs exclusive, so only one chain is ever attached.
        if (Config.HIGH_PRECISION) {
            PipelineVariant extract = new PipelineVariant();

            GaussianBlurFilter blur = new GaussianBlurFilter(radius);
            PostProcessStage post = new PostProcessStage();
            ActivityPass mix = new ActivityPass(-4, 1);

            pass = new SigmaPass();
            pass.setSigma(exposure);

            extract.addChild(blur);
            blur.addChild(post);
            mix.addChild(pass);
            post.addChild(pass);
            pass.setInput(mix, 0);
            pass.setInput(post, 1);
            pass.addChild(this);

            attach(extract);
            attach(mix);

            setRoot(blur);
            setRoot(post);
            setOutput(pass);
            return;
        }

        // This branch uses neither radius nor exposure.
        ActivityPass mix = new ActivityPass(-2f, 1);
	KernelPass kernel = new KernelPass(2, 1.0f);
        ActivityPass sigmaPass = new ActivityPass(-0f, 1);

        mix.addChild(kernel);
	kernel.addChild(sigmaPass);
        sigmaPass.addChild(this);

        attach(mix);
        setRoot(kernel);
        setOutput(sigmaPass);
    }
}
