package app.internal.cache.impl.loader;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.internal.cache.impl.AdLoadConfig;
import app.internal.cache.impl.CacheLoadListener;
import app.internal.cache.impl.Request;

import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class ResourceCacheTest {

    static final class Item implements Request<Object, AdLoadConfig> {
        @Override
        public boolean isLoaded() {
            return true;
        }
    }

    /** Loads through the interface's own helpers; the load ends when the test says so. */
    static final class Cache implements ResourceCache<AdLoadConfig, Item> {
        CacheLoadListener<Item> running;

        @Override
        public boolean contains(Object obj) {
            return ResourceCache.AppContext2.containsEntry(this, obj);
        }

        @Override
        public Item get(Object obj) {
            return ResourceCache.AppContext2.takeLoaded(this, obj);
        }

        @Override
        public void load(Object obj, Function0<? extends AdLoadConfig> config) {
            ResourceCache.AppContext2.request(this, obj, config);
        }

        @Override
        public void execute(AdLoadConfig config, CacheLoadListener<Item> callback) {
            running = callback;
        }
    }

    static final class Heard implements CacheLoadListener<Item> {
        final List<String> events = new ArrayList<>();

        @Override
        public void onSuccess(Item result) {
            events.add("success");
        }

        @Override
        public void onFailure() {
            events.add("failure");
        }
    }

    @Test
    public void aCallerReplacedWhileItsKeyLoadsIsToldTheLoadIsNotForIt() {
        Cache cache = new Cache();
        Function0<AdLoadConfig> config = () -> new AdLoadConfig("source", "unit", "strategy", 1000L, null);
        Heard first = new Heard();
        Heard second = new Heard();

        ResourceCache.AppContext2.fetchOrLoad(cache, "key", config, true, first);
        ResourceCache.AppContext2.fetchOrLoad(cache, "key", config, true, second);
        cache.running.onSuccess(new Item());

        assertEquals(List.of("failure"), first.events);
        assertEquals(List.of("success"), second.events);
    }
}
