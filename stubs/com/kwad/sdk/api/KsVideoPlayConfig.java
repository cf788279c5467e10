/* Stand-in for the Kuaishou (KS) ad SDK:  how a full-screen video is played. */
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    public final boolean landscape;
    public final boolean soundEnabled;

    KsVideoPlayConfig(Builder builder) {
        this.landscape = builder.landscape;
        this.soundEnabled = builder.soundEnabled;
    }

    public static final class Builder {
        boolean landscape;
        boolean soundEnabled = true;

        public Builder showLandscape(boolean landscape) {
            this.landscape = landscape;
            return this;
        }

        public Builder videoSoundEnable(boolean enabled) {
            this.soundEnabled = enabled;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(this);
        }
    }
}
