/*
 * Keeps pending image futures in one shared, lazily created instance, keyed by the ImageSource id.
 * put stores a future under the source's id, and take removes the future and returns it, so a
 * stored future is handed out once.
 */
package app.crop.pipeline.transition;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import app.crop.flip.ImageSource;

public class FutureCache {
    public static volatile FutureCache instance;
    public Map<String, Future<ImageSource>> futures;

    public FutureCache() {
        futures = new HashMap<>();
    }

    public static FutureCache getInstance() {
        if (instance == null) {
            synchronized (FutureCache.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new FutureCache();
                }
            }
        }
        return instance;
    }

    public Future<ImageSource> take(String key) {
        return futures.remove(key);
    }

    public void put(ImageSource sticker, Future<ImageSource> future) {
        // A later put with the same id replaces the earlier future.
        futures.put(sticker.getId(), future);
    }
}
