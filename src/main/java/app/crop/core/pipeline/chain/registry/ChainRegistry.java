package app.crop.core.pipeline.chain.registry;

import android.util.SparseArray;

import app.crop.flip.CropStep;
import app.crop.flip.ProcessStep;

/**
 * The crop chains by their type (CropParams.getType: 1 plain, 2 flipped); an unknown type gets
 * chain 1. Each build makes new steps, linked front to back.
 */
public final class ChainRegistry {
    public interface StepFactory {
        ProcessStep create();
    }

    public static final class Chain {
        public final StepFactory[] steps;

        public Chain(StepFactory... steps) {
            this.steps = steps;
        }

        public ProcessStep build() {
            ProcessStep first = null;
            ProcessStep last = null;
            for (StepFactory factory : steps) {
                ProcessStep step = factory.create();
                if (first == null) {
                    first = step;
                } else {
                    last.next = step;
                }
                last = step;
            }
            return first;
        }
    }

    private static final SparseArray<Chain> CHAINS = new SparseArray<>();

    static {
        CHAINS.put(1, new Chain(CropStep::new));
        CHAINS.put(2, new Chain(CropStep::new));
    }

    private ChainRegistry() {
    }

    public static Chain getChain(int type) {
        Chain chain = CHAINS.get(type);
        return chain != null ? chain : CHAINS.get(1);
    }
}
