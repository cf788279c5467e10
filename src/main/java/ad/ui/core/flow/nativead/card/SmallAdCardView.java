package ad.ui.core.flow.nativead.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ext.core.lib.ads.widget.BaseAdCardView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeAdContainer;
import org.lorvaria.mediation.openapi.NativeMediaView;

import ad.ui.core.flow.nativead.ColorResources;
import ad.flow.nativead.IdResources;
import ad.flow.nativead.LayoutResources;
import ad.flow.nativead.StringRes2;
import ad.ui.util.NativeAdViewSelector;
import ad.ui.util.AdConfig;
import app.ad.util.PickAdConfig;
import ad.interstitial.AdHost;

/**
 * Card view for one native ad in the small short-view layout. Views are looked up once in init,
 * and bind fills them from adBinder on every call.
 */
public class SmallAdCardView extends BaseAdCardView {
    public TextView titleView;
    public TextView contentView;
    public TextView footerButton;
    public NativeMediaView iconView;
    public FrameLayout bannerAdContainer;
    public ImageView deleteButton;
    public View llPlaceholderDefault;
    public View container;
    public View beautyGroup;
    public NativeAdContainer popAdRoot;

    public SmallAdCardView(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        FrameLayout.inflate(context, LayoutResources.ad_short_view_card_small, this);
        titleView = findViewById(IdResources.card_title);
        contentView = findViewById(IdResources.card_content);
        footerButton = findViewById(IdResources.card_footer_btn);
        iconView = findViewById(IdResources.rl_ad_icon);
        popAdRoot = findViewById(IdResources.pop_ad_root);
        bannerAdContainer = findViewById(IdResources.banner_ad_container);
        llPlaceholderDefault = findViewById(IdResources.ll_placeholder_default);
        container = findViewById(IdResources.ll_container);
        beautyGroup = findViewById(IdResources.frame_container);
        deleteButton = findViewById(IdResources.iv_delete);
        // Close tap destroys the ad, then removes every child of the parent, not just this card,
        // then notifies closeCallback. Changing the order would notify before the views are gone.
        deleteButton.setOnClickListener(view -> {
            if (adBinder != null) {
                adBinder.destroy();
            }
            if (getParent() != null) {
                // The cast assumes the parent is a ViewGroup, which holds for any view added
                // through addView.
                ViewGroup viewGroup = (ViewGroup) getParent();
                viewGroup.removeAllViews();
            }

            if (closeCallback != null) {
                closeCallback.onClose();
            }
        });
    }


    @Override
    public void bindAd(int position) {

        // Without a binder or ad info there is nothing to show, so the card keeps whatever
        // visibility it already had.
        if (adBinder == null || adBinder.getNativeAd() == null) {
            return;
        }
        deleteButton.setVisibility(AdConfig.HOLDER.get(getContext()).isShowDelete()
                ? VISIBLE : GONE);
        this.setVisibility(View.VISIBLE);
        // The banner container and popAdRoot are mutually exclusive: a pop ad shows the banner,
        // any other ad shows popAdRoot.
        bannerAdContainer.setVisibility(adBinder.isBanner() ? View.VISIBLE : View.GONE);
        popAdRoot.setVisibility(adBinder.isBanner() ? View.GONE : View.VISIBLE);
        beautyGroup.setBackground(ContextCompat.getDrawable(getContext(), ColorResources.transparent));
        container.setVisibility(View.VISIBLE);
        llPlaceholderDefault.setVisibility(GONE);
        String titleStr = adBinder.getTitle();
        // A null title leaves the previous text in place. An empty title is still set.
        if (titleStr != null) {
            titleView.setText(titleStr);
        }
        String contentStr = adBinder.getText();
        if (!TextUtils.isEmpty(contentStr)) {
            contentView.setText(contentStr);
            contentView.setVisibility(View.VISIBLE);
        } else {
            // This view is hidden here and made visible again in bind when content is present.
            contentView.setVisibility(View.GONE);
        }
        String buttonText = adBinder.getCallToAction();
        if (!TextUtils.isEmpty(buttonText)) {
            footerButton.setText(buttonText);
        } else {
            // With no button text the button falls back to the ad_more string resource.
            footerButton.setText(StringRes2.ad_more);
        }
        // The builder looks up the child IDs inside popAdRoot, so these IDs must exist under that
        // view in the inflated layout.
        AdHost.Builder selector = new AdHost.Builder(popAdRoot);
        selector.setTitleViewId(IdResources.card_title);
        selector.setDescViewId(IdResources.card_content);
        selector.setMediaViewId(IdResources.rl_ad_icon);
        selector.setCtaViewId(IdResources.card_footer_btn);
        selector.setContainerViewId(IdResources.ad_choice_container);
        AdHost ADHost = selector.build();
        // The position must be set before bindViews so the registry applies it to this bind.
        NativeAdViewSelector.getInstance().setPosition(position);
        // The null argument takes the slot that BannerAdCardView fills with its icon view, since this
        // layout has only one media or icon view.
        List<View> clickList = NativeAdViewSelector.getInstance()
                .selectViews(iconView, titleView, contentView, null, footerButton);
        adBinder.prepareViews(ADHost, clickList);
    }


}
