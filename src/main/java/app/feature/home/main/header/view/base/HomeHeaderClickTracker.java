/*
 * A single shared function object that the banner view calls with the tapped PromotionInfo. When
 * ClickGuard allows the click, it forwards the click to the banner's handleClick with the
 * application context and a fixed decoded source string.
 */
package app.feature.home.main.header.view.base;

import android.content.Context;

import core.ads.camera.module.StringDecoder;
import app.common.base.util.click.ClickGuard;
import app.context.core.base.data.promotion.PromotionInfo;
import app.cache.util.AppFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeHeaderClickTracker extends Lambda<Unit> implements Function1<PromotionInfo, Unit> {
    public static final HomeHeaderClickTracker INSTANCE = new HomeHeaderClickTracker();

    @Override
    public Unit invoke(PromotionInfo banner) {
        handle(banner);
        return Unit.INSTANCE;
    }

    public final void handle(PromotionInfo banner) {
        // Clicks that ClickGuard rejects are dropped without any effect.
        if (ClickGuard.canClick()) {
            Context context = AppFacade.getContext();
            banner.handleClick(context, StringDecoder.decode("FQ9UJQEAHlwKGQAI"));
        }
    }

    public HomeHeaderClickTracker() {
        super(1);
    }
}
