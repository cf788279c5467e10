package app.util.repository;

import androidx.annotation.Nullable;

import app.ads.sdk.model.AdRepositoryType;

public class StrategyFactory {
    @Nullable
    public static Repository2 create(AdRepositoryType style) {
        switch (style) {
            case REPOSITORY:
                return app.ads.sdk.util.repository.config.ConfigManager.getInstance();
            case CORE:
                return app.ads.sdk.util.repository.core.InMemoryAdRepository.getInstance();
        }
        return null;
    }
}
