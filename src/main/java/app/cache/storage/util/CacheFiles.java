package app.cache.storage.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.cache.util.AppFacade;
import j.g.z.A;

/** The events not yet sent, kept in a file of the cache folder under the reporter's cache id. */
public final class CacheFiles {
    private CacheFiles() {
    }

    public static File file(String cacheId) {
        return new File(AppFacade.getContext().getCacheDir(), "events_" + Integer.toHexString(cacheId.hashCode()));
    }

    /** Adds the events to those kept; true once they are stored. */
    public static synchronized boolean save(List<A> events, String cacheId) {
        List<A> all = read(cacheId);
        synchronized (events) {
            all.addAll(events);
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(cacheId)))) {
            out.writeObject(new ArrayList<>(all));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Hands out the events kept and forgets them. */
    public static synchronized List<A> load(String cacheId) {
        List<A> all = read(cacheId);
        file(cacheId).delete();
        return all;
    }

    @SuppressWarnings("unchecked")
    private static List<A> read(String cacheId) {
        File f = file(cacheId);
        if (f.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                return (List<A>) in.readObject();
            } catch (Exception ignored) {
            }
        }
        return new ArrayList<>();
    }
}
