package app.cache.sparse.core.core;

/** Key entries the stats sections read their items from. */
public class NodeKey {
    public static class Entry {
        public LayerData toLayer() {
            return new LayerData();
        }

        public RemoveWatermarkDialog2 toDialog() {
            return new RemoveWatermarkDialog2();
        }

        public CounterSectionItem toAd() {
            return new CounterSectionItem();
        }
    }
}
