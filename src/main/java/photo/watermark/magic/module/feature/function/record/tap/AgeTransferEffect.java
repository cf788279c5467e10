package photo.watermark.magic.module.feature.function.record.tap;

import kotlin.jvm.internal.Intrinsics;
import photo.watermark.magic.common.res.ResourceStrings;
import photo.watermark.magic.module.StringDecoder;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.codec.ApiException;
import photo.watermark.ChangeFaceApi;
import photo.watermark.magic.module.feature.MagicEffectParams;
import photo.watermark.FilterRegistry;
import photo.watermark.PlayConfig;
import photo.watermark.ResourceKeys;

public final class AgeTransferEffect extends BaseMagicEffect {
    @Override
    public int getCacheVersion() {
        return PlayConfig.getVersion();
    }

    @Override
    public String getDescription() {
        String str = ResourceStrings.getString(ResourceKeys.transfer_desc_age);
        if (str != null) {
            return str;
        }
        return "";
    }

    @Override
    public int getMaxCount() {
        return FilterRegistry.INSTANCE.getCount(StringDecoder.decode(""));
    }

    @Override
    public String requestWithConfig(MagicEffectParams config) throws ApiException {
        Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
        String categoryId = config.getCategory();
        int maxImageForFlux = getMaxCount();
        MagicEffectOption item = getItem();
        String desc = item == null || (desc = item.getExtraData()) == null ? "" : desc;
        return ChangeFaceApi.INSTANCE.buildUrl(
                categoryId,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                maxImageForFlux,
                desc,
                String.valueOf(config.getId()),
                "",
                StringDecoder.decode(config.isFemale() ? "" : "")
        );
    }

    @Override
    public void logClick() {
        MagicEffectOption item = getItem();
        String titleResolved = item == null ? null : item.getTitleText();
        FilterRegistry registry = FilterRegistry.INSTANCE;
        item = getItem();
        String idPath = item == null ? null : item.getIconPath();
        String resolvedIconPath = registry.resolve(idPath);

        item = getItem();
        String desc = item == null ? null : item.getExtraData();

        EventTrackerKt.logEvent(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                desc,
                null,
                null,
                null,
                null,
                titleResolved,
                null,
                resolvedIconPath,
                null,
                null,
                null,
                null,
                null,
                null,
                129778,
                null
        );
    }

    @Override
    public void logSelect() {
        MagicEffectOption item = getItem();
        String titleResolved = item == null ? null : item.getTitleText();
        FilterRegistry registry = FilterRegistry.INSTANCE;
        item = getItem();
        String idPath = item == null ? null : item.getIconPath();
        String resolvedIconPath = registry.resolve(idPath);

        item = getItem();
        String desc = item == null ? null : item.getExtraData();
        EventTrackerKt.logEvent(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                desc,
                null,
                null,
                null,
                null,
                titleResolved,
                null,
                resolvedIconPath,
                null,
                null,
                null,
                null,
                null,
                null,
                129778,
                null
        );
    }

    @Override
    public void logImpression() {
        MagicEffectOption item = getItem();
        String titleResolved = item == null ? null : item.getTitleText();
        FilterRegistry registry = FilterRegistry.INSTANCE;
        item = getItem();
        String idPath = item == null ? null : item.getIconPath();
        String resolvedIconPath = registry.resolve(idPath);

        item = getItem();
        String desc = item == null ? null : item.getExtraData();

        EventTrackerKt.logEvent(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                desc,
                null,
                null,
                null,
                null,
                titleResolved,
                null,
                resolvedIconPath,
                null,
                null,
                null,
                null,
                null,
                null,
                129778,
                null
        );
    }

    @Override
    public void logExit() {
        MagicEffectOption item = getItem();
        String titleResolved = item == null ? null : item.getTitleText();
        FilterRegistry registry = FilterRegistry.INSTANCE;
        item = getItem();
        String idPath = item == null ? null : item.getIconPath();
        String resolvedIconPath = registry.resolve(idPath);

        item = getItem();
        String desc = item == null ? null : item.getExtraData();

        EventTrackerKt.logEvent(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                desc,
                null,
                null,
                null,
                null,
                titleResolved,
                null,
                resolvedIconPath,
                null,
                null,
                null,
                null,
                null,
                null,
                129778,
                null
        );
    }
}
