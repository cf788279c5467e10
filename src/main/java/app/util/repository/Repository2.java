package app.util.repository;

import androidx.annotation.NonNull;

import ad.mediation.wrapper.AdController;

public interface Repository2 {

    void put(@NonNull String placementId, @NonNull String namePrefix, @NonNull AdController model);

    AdController get(String placementId);
}
