package app.gpu.filter.chain.bloom;

import app.effects.bloom.BloomChain;

/**
 * The bloom threshold chain of the low precision graph: the same pass as {@link BloomChain} (sample
 * count, intensity and threshold uniforms), built with the cheaper pass in front of it.
 */
public class FastBloomChain extends BloomChain {
    public FastBloomChain(int samples, float intensity, float threshold) {
        super(samples, intensity, threshold);
    }
}
