package app.ads.sdk.util.repository.core;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import ad.mediation.wrapper.AdController;
import app.util.repository.Repository2;

/** The plain ad repository: one controller kept per placement, handed out once. */
public class InMemoryAdRepository implements Repository2 {
    private static volatile InMemoryAdRepository instance;

    public static InMemoryAdRepository getInstance() {
        if (instance == null)
            synchronized (InMemoryAdRepository.class) {
                if (instance == null)
                    instance = new InMemoryAdRepository();
            }
        return instance;
    }

    private final Map<String, AdController> ads = new HashMap<>();

    @Override
    public synchronized void put(@NonNull String placementId, @NonNull String namePrefix, @NonNull AdController model) {
        ads.put(placementId, model);
    }

    @Override
    public synchronized AdController get(String placementId) {
        return ads.remove(placementId);
    }
}
