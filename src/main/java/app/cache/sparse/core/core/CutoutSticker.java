package app.cache.sparse.core.core;

/** A state the stats sections count into; its scorer rates each processed item. */
public class CutoutSticker {
    public final ViewState state = new ViewState();

    public ViewState getState() {
        return state;
    }

    public Scorer createLayer(ViewState.Counter counter) {
        return new Scorer(counter);
    }

    /** Answers the position an item takes in its section: the count of items processed before it. */
    public static class Scorer {
        public final ViewState.Counter counter;

        public Scorer(ViewState.Counter counter) {
            this.counter = counter;
        }

        public int rate(LayerData item) {
            return counter.count - 1;
        }

        public int check(RemoveWatermarkDialog2 item) {
            return counter.count - 1;
        }

        public int score(CounterSectionItem item) {
            return counter.count - 1;
        }
    }
}
