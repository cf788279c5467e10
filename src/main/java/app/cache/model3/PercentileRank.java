package app.cache.model3;

import androidx.annotation.NonNull;

import com.google.common.base.MoreObjects;

import app.ads.camera.module.StringDecryptor;

public class PercentileRank {
    @NonNull
    public final Integer first;
    @NonNull
    public final Integer second;
    @NonNull
    public final Integer third;

    public PercentileRank(@NonNull Integer first, @NonNull Integer second, @NonNull Integer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @NonNull
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(StringDecryptor.decrypt(""))
                .add(StringDecryptor.decrypt(""), this.first)
                .add(StringDecryptor.decrypt(""), this.second)
                .add(StringDecryptor.decrypt(""), this.third)
                .toString();
    }

    @NonNull
    public Setting createSetting(@NonNull Boolean enabled, @NonNull Double weight, @NonNull String value) {
        return new Setting(enabled, this.third, weight, value);
    }
}
