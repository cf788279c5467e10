package app.config.loader.model.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.ads.camera.module.ImageLoader;
import app.ads.camera.module.StringDecryptor;
import app.ads.camera.module.analytics.EventTracker;
import app.deeplink2.DeepLinkNavigation;
import app.cache.storage.Throttle;
import app.data.core.home.feed.bean.DoubleCardBean;
import kotlin.jvm.internal.Intrinsics;
import base.text.StringUtils;
import app.cache.util.AppFacade;

public final class DoubleCardView extends FrameLayout implements View.OnClickListener {
    public DoubleCardBean firstCardBean;
    public DoubleCardBean secondCardBean;

    public DoubleCardView(Context context) {
        super(context);
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));
        init(context);
    }

    public final DoubleCardBean getFirstCardBean() {
        return firstCardBean;
    }

    public final DoubleCardBean getSecondCardBean() {
        return secondCardBean;
    }

    @Override
    public void onClick(View view) {
        // Ignore rapid repeated clicks
        if (!Throttle.tryAcquire(1000L)) {
            return;
        }
        Integer id = view == null ? null : view.getId();
        if (id != null && id == com.filter.camera.lite.R.id.card_first) {
            onFirstCardClick();
        } else if (id != null && id == com.filter.camera.lite.R.id.card_second) {
            onSecondCardClick();
        }
    }

    public final void setFirstCardBean(DoubleCardBean card2Bean2) {
        firstCardBean = card2Bean2;
    }

    public final void setSecondCardBean(DoubleCardBean card2Bean2) {
        secondCardBean = card2Bean2;
    }

    public final void bindCards(List<DoubleCardBean> cardBeans) {
        Intrinsics.checkNotNull(cardBeans, StringDecryptor.decrypt(""));
        if (cardBeans.size() >= 2) {
            ((LinearLayout) findViewById(com.filter.camera.lite.R.id.ll_card_layout)).setVisibility(View.VISIBLE);
            firstCardBean = cardBeans.get(0);
            secondCardBean = cardBeans.get(1);
            ImageView firstCard = (ImageView) findViewById(com.filter.camera.lite.R.id.card_first);
            Intrinsics.checkNotNullExpressionValue(firstCard, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNull(firstCardBean);
            loadCard(firstCard, firstCardBean);
            ImageView secondCard = (ImageView) findViewById(com.filter.camera.lite.R.id.card_second);
            Intrinsics.checkNotNullExpressionValue(secondCard, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNull(secondCardBean);
            loadCard(secondCard, secondCardBean);
        } else {
            ((LinearLayout) findViewById(com.filter.camera.lite.R.id.ll_card_layout)).setVisibility(View.GONE);
        }
    }

    public final void onFirstCardClick() {
        if (firstCardBean != null) {
            DoubleCardBean card2Bean2 = firstCardBean;
            Context context = AppFacade.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecryptor.decrypt(""));
            card2Bean2.display(context, StringDecryptor.decrypt(""));
        }
        EventTracker.track$default(StringDecryptor.decrypt(""), null, null, null, StringDecryptor.decrypt(""), null, StringDecryptor.decrypt(""), null, null, null, null, null, null, null, null, null, null, 130990, null);
        if (firstCardBean != null) {
            String vipLabel = (firstCardBean != null && firstCardBean.isVip()) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            String str;
            if (firstCardBean != null && firstCardBean.hasLink()) {
                boolean help2;
                if (firstCardBean.getTitle() != null && !StringUtils.hasText(firstCardBean.getTitle())) {
                    help2 = false;
                } else {
                    help2 = true;
                }
                if (!help2) {
                    DeepLinkNavigation.Kind kind = DeepLinkNavigation.value;
                    String title = firstCardBean.getTitle();
                    Intrinsics.checkNotNull(title);
                    str = kind.parse(title);
                } else {
                    str = firstCardBean.getTitle();
                }
            } else {
                str = firstCardBean.getTitle();
            }
            EventTracker.track$default(StringDecryptor.decrypt(""), null, null, StringDecryptor.decrypt(""), str, null, vipLabel, null, null, null, StringDecryptor.decrypt(""), null, null, null, null, null, null, 129958, null);
        }
    }

    public final void onSecondCardClick() {
        if (secondCardBean != null) {
            DoubleCardBean card2Bean2 = secondCardBean;
            Context context = AppFacade.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecryptor.decrypt(""));
            card2Bean2.display(context, StringDecryptor.decrypt(""));
        }
        EventTracker.track$default(StringDecryptor.decrypt(""), null, null, null, StringDecryptor.decrypt(""), null, StringDecryptor.decrypt(""), null, null, null, null, null, null, null, null, null, null, 130990, null);
        if (secondCardBean != null) {
            String vipLabel = (secondCardBean != null && secondCardBean.isVip()) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            String str;
            if (secondCardBean != null && secondCardBean.hasLink()) {
                boolean help2;
                if (secondCardBean.getTitle() != null && !StringUtils.hasText(secondCardBean.getTitle())) {
                    help2 = false;
                } else {
                    help2 = true;
                }
                if (!help2) {
                    DeepLinkNavigation.Kind kind = DeepLinkNavigation.value;
                    String title = secondCardBean.getTitle();
                    Intrinsics.checkNotNull(title);
                    str = kind.parse(title);
                } else {
                    str = secondCardBean.getTitle();
                }
            } else {
                str = secondCardBean.getTitle();
            }
            EventTracker.track$default(StringDecryptor.decrypt(""), null, null, StringDecryptor.decrypt(""), str, null, vipLabel, null, null, null, StringDecryptor.decrypt(""), null, null, null, null, null, null, 129958, null);
        }
    }

    public final void loadCard(final ImageView view, DoubleCardBean bean) {
        String coverUrl = bean == null ? null : bean.getCoverUrl();
        EventTracker.trackView$default(StringDecryptor.decrypt(""), null, null, coverUrl, null, StringDecryptor.decrypt(""), null, null, null, null, null, 2006, null);
        String str = bean.getImageUrl();
        if (str == null) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(view.getContext())
                .load(ImageLoader.toUri(str))
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        requestBuilder.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(R.drawable.hw)
                .error(R.drawable.hw)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadStarted(Drawable drawable) {
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        view.setImageDrawable(drawable);
                    }

                    @Override
                    public void onLoadFailed(Drawable drawable) {
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        view.setImageDrawable(drawable);
                    }

                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        Intrinsics.checkNotNull(drawable, StringDecryptor.decrypt(""));
                        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        view.setImageDrawable(drawable);
                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        view.setImageDrawable(drawable);
                    }
                });
    }

    public final void init(Context context) {
        inflate(context, R.layout.a5_, this);
        ((ImageView) findViewById(com.filter.camera.lite.R.id.card_first)).setOnClickListener(this);
        ((ImageView) findViewById(com.filter.camera.lite.R.id.card_second)).setOnClickListener(this);
    }
}
