package sdk.internal.data.net.api.app;

import com.google.common.base.Strings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ad.mediation.ExpressAdSize;
import app.ad.mediation.BaiduRequestBuilder;
import app.ad.mediation.BaseAdSize;
import app.ad.mediation.GdtRequestBuilder;
import app.ad.mediation.KsRequestBuilder;
import app.ad.mediation.NetworkRequestBase;
import app.ad.mediation.PangleRequestBuilder;
import app.ad.mediation.NativeAdSize;
import app.cache.util.AppFacade;

/**
 * 新用户引导广告配置
 */
public final class NewcomerGuideAdsConfig {

    public static final NewcomerGuideAdsConfig INSTANCE = new NewcomerGuideAdsConfig();

    /**
     * Picks the ad size for the newcomer benefits dialog from its configured style; "express" and
     * any other or missing value both get DefaultAdSize.
     */
    public final BaseAdSize getBenefitsDimensions() {
        String style = INSTANCE.getConfigString("style.groMore.native.newcomer_benefits_dialog");

        if (Intrinsics.areEqual(style, "native")) {
            return new NativeAdSize(0, 0, 0, 7, null);
        } else if (Intrinsics.areEqual(style, "express")) {
            return new ExpressAdSize(0, 0, 0, 7, null);
        } else {
            return new ExpressAdSize(0, 0, 0, 7, null);
        }
    }

    /**
     * Reads one key from newcomer_guide_ads_config.prop as a Long, or null when the key is
     * missing.
     */
    public final Long getAdsConfigLong(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String value = AppFacade.getAssetProperty("newcomer_guide_ads_config.prop", key, null);
        // Returns null when the key is absent, and for a present but unparsable value
        // (toLongOrNull).
        return value != null ? StringsKt.toLongOrNull(value) : null;
    }

    /**
     * Builds the guaranteed splash request from a value such as "gdt:123", or returns null when
     * the value is missing, malformed, has an empty code or names an unknown channel.
     */
    public final NetworkRequestBase getSplashRequest() {
        String value = INSTANCE.getConfigString("guarantee.groMore.splash");
        boolean codeEmpty = true;
        if (value == null || value.length() == 0) {
            return null;
        }

        // 配置格式为 "渠道:代码位ID"
        if (StringsKt.contains(value, ":", false)) {
            final List<String> split = StringsKt.split(value, new String[]{":"}, false, 0);
            // Only exactly one colon is accepted; "gdt:1:2" splits into three parts and yields
            // null.
            if (split.size() == 2) {
                String key = split.get(0);
                String code = split.get(1);
                if (code.length() != 0)
                    codeEmpty = false;
                if (!codeEmpty) {
                    switch (key) {
                        case "pangolin":
                            return new PangleRequestBuilder(code);
                        case "gdt":
                            return new GdtRequestBuilder(code);
                        case "baidu":
                            return new BaiduRequestBuilder(code);
                        case "kwad":
                            return new KsRequestBuilder(code);
                    }
                }
            }
        }
        return null;
    }

    public final String getConfigString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Empty values are turned into null, so callers only need to test for null.
        return Strings.emptyToNull(AppFacade.getAssetProperty("newcomer_guide_ads_config.prop", key, null));
    }

}
