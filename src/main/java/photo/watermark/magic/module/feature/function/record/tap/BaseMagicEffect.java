package photo.watermark.magic.module.feature.function.record.tap;

import app.codec.ApiException;
import photo.watermark.magic.module.feature.MagicEffectParams;

/**
 * Base of the magic effects: the picked option, and what a subclass gives: its cache version, its
 * description, how many pictures it takes, its request and its reports.
 */
public abstract class BaseMagicEffect {
    public MagicEffectOption item;

    public final MagicEffectOption getItem() {
        return item;
    }

    public final void setItem(MagicEffectOption item) {
        this.item = item;
    }

    public abstract int getCacheVersion();

    public abstract String getDescription();

    public abstract int getMaxCount();

    public abstract String requestWithConfig(MagicEffectParams config) throws ApiException;

    public abstract void logClick();

    public abstract void logSelect();

    public abstract void logImpression();

    public abstract void logExit();
}
