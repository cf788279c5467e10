/*
 * A banner-style native ad view that inflates its own layout and keeps references to its text,
 * media, button and close views. bindData fills these views only when the inherited ad binder
 * holds a native ad. The close icon's visibility comes from the ad configuration, and tapping it
 * invokes onCloseAd if one is set. bindData writes the ad text and call-to-action, then passes a
 * host built from layout IDs, plus the views picked by the shared selector, to the binder.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ext.core.lib.ad.widget.BaseAdView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.lorvaria.mediation.openapi.NativeMediaView;

import ad.flow.nativead.StringRes2;
import ad.flow.nativead.IdResources;
import ad.flow.nativead.LayoutResources;
import ad.ui.util.AdConfig;
import ad.ui.util.NativeAdViewSelector;

import ad.interstitial.AdHost;
import ad.interstitial.NativeAdBinder;

public final class NativeBannerAdView extends BaseAdView {
    public TextView actionButton; // 按钮
    public TextView contentText; // 文本
    public NativeMediaView mediaView; // 内容
    public ImageView closeIcon;
    /**
     * Run when the close icon is tapped; while null the tap does nothing.
     */
    public Function0<Unit> onCloseAd;
    public FrameLayout bannerContainer;
    public ViewGroup adRootLayout;

    public NativeBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        inflate(getContext(), LayoutResources.ad_banner_ad_item, this);
        View v = findViewById(IdResources.pop_ad_root);
        adRootLayout = (ViewGroup) v;
        v = findViewById(IdResources.card_content);
        contentText = (TextView) v;
        v = findViewById(IdResources.card_content_bg);
        mediaView = (NativeMediaView) v;
        v = findViewById(IdResources.card_footer_btn);
        actionButton = (TextView) v;

        v = findViewById(IdResources.banner_ad_container);
        bannerContainer = (FrameLayout) v;
        v = findViewById(IdResources.iv_delete);
        closeIcon = (ImageView) v;
        // Only the close icon is null-checked; its visibility follows the config's isShowDelete
        // flag for this context.
        if (closeIcon!=null) {
            AdConfig.AdConfigHolder holder = AdConfig.HOLDER;
            Context context = closeIcon.getContext();
            closeIcon.setVisibility( holder.get(context).isShowDelete() ? View.VISIBLE : View.GONE);
            closeIcon.setOnClickListener(it -> onDeleteClick(this, it));
        }
    }

    /**
     * The clicked view is ignored; the callback is read at tap time, so setOnCloseAd may be called
     * any time after inflation.
     */
    public static final void onDeleteClick(NativeBannerAdView adView, View it) {
        Function0<Unit> onCloseAd = adView.getOnCloseAd();
        if (onCloseAd != null) {
            onCloseAd.invoke();
        }
    }

    public final Function0<Unit> getOnCloseAd() {
        return this.onCloseAd;
    }

    public final void setOnCloseAd(Function0<Unit> onCloseAd) {
        this.onCloseAd = onCloseAd;
    }

    @Override
    public void bindData(int style) {
        // Without a binder or its native ad, the view is left as it was, including its visibility.
        NativeAdBinder ad2 = this.adBinder;
        if (ad2 == null || ad2.getNativeAd() == null) {
            return;
        }

        this.setVisibility(VISIBLE);
        String content = this.adBinder.getText();
        if (!TextUtils.isEmpty(content)) {
            this.contentText.setText(content);
            this.contentText.setVisibility(VISIBLE);
        } else {
            this.contentText.setVisibility(GONE);
        }

        // An empty call-to-action falls back to a fixed string resource.
        String buttonText = this.adBinder.getCallToAction();
        if (!TextUtils.isEmpty(buttonText)) {
            this.actionButton.setText(buttonText);
        } else {
            this.actionButton.setText(StringRes2.ad_more);
        }

        // The host maps layout IDs to roles: description, media, call-to-action button and the
        // ad-choice container.
        AdHost adHost = new AdHost.Builder(this.adRootLayout)
                .setDescViewId(IdResources.card_content) //描述
                .setMediaViewId(IdResources.card_content_bg) //展示原生广告的资源
                .setCtaViewId(IdResources.card_footer_btn) //点击详情按钮
                .setContainerViewId(IdResources.ad_choice) //关闭按钮
                .build();
        // The selector is a shared instance, so its position is set to this style right before
        // selectViews; two of its five view slots are passed as null.
        NativeAdViewSelector.getInstance().setPosition(style);
        List<View> collectViews = NativeAdViewSelector.getInstance().selectViews(
                this.mediaView,
                null,
                this.contentText,
                null,
                this.actionButton);
        this.adBinder.prepareViews(adHost, collectViews);
        // Enabled, with any click listener on the view itself removed.
        this.setEnabled(true);
        this.setOnClickListener(null);
    }
}
