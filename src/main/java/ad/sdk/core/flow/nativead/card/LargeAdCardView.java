/*
 * Shows one native ad as a large card. The constructor inflates the layout and caches its child
 * views. bindAd later fills those views from the inherited adBinder and hands them back to that
 * binder. Banner ads show bannerContainer and all other ads show popAdRoot. The delete button
 * tears the ad down and empties the parent, and bindAd does nothing until adBinder holds a native
 * ad.
 */
package ad.sdk.core.flow.nativead.card;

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

import ad.interstitial.AdHost;
import ad.flow.nativead.StringRes2;
import ad.sdk.core.flow.nativead.ColorResources;
import ad.flow.nativead.IdResources;
import ad.flow.nativead.LayoutResources;
import ad.ui.util.AdConfig;
import app.ad.util.PickAdConfig;
import ad.ui.util.NativeAdViewSelector;

public class LargeAdCardView extends BaseAdCardView {

    public NativeMediaView iconMedia;
    public TextView contentView;
    public TextView titleView;
    public TextView footerButton;
    public View containerView;
    public FrameLayout bannerContainer;
    public View placeholderDefault;

    public ImageView deleteView;

    public NativeAdContainer popAdRoot;
    public View frameContainer;

    public LargeAdCardView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * This toggles the whole frame container rather than placeholderDefault, so hiding it also
     * hides the ad content inside; the null check makes the call a no-op if the layout has no
     * frame_container.
     */
    public void setPlaceHolderVisible(boolean visible) {
        if (frameContainer != null) {
            frameContainer.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * The constructor runs this once, and it must run before bindAd, because bindAd uses the views
     * cached here without null checks.
     */
    public final void initView(Context context) {
        FrameLayout.inflate(context, LayoutResources.ad_short_view_card_large, this);
        titleView = (TextView) this.findViewById(IdResources.card_title);
        contentView = (TextView) this.findViewById(IdResources.card_content);
        footerButton = (TextView) this.findViewById(IdResources.card_footer_btn);
        iconMedia = (NativeMediaView) this.findViewById(IdResources.rl_ad_icon);

        popAdRoot = this.findViewById(IdResources.pop_ad_root);
        bannerContainer = this.findViewById(IdResources.banner_ad_container);

        placeholderDefault = this.findViewById(IdResources.ll_placeholder_default);
        containerView = this.findViewById(IdResources.ll_container);
        frameContainer = this.findViewById(IdResources.frame_container);
        deleteView = (ImageView) this.findViewById(IdResources.iv_delete);
        // The click destroys the ad first, then clears every child of the parent (this card and
        // any siblings), and only then tells closeCallback, so the listener runs after the card is
        // already detached.
        deleteView.setOnClickListener(v -> {
            if (adBinder != null) {
                adBinder.destroy();
            }
            if (getParent() != null) {
                ((ViewGroup)getParent()).removeAllViews();
            }
            if (closeCallback != null) {
                closeCallback.onClose();
            }
        });
    }

    @Override
    public void bindAd(int layout) {
        // Without a binder holding a native ad, the card keeps its current visibility and
        // contents.
        if (adBinder == null || adBinder.getNativeAd() == null) {
            return;
        }
        if (deleteView != null) {
            deleteView.setVisibility(PickAdConfig.getInstance().isCloseButtonEnabled() ? VISIBLE : GONE);
        }

        setVisibility(VISIBLE);
        // Exactly one of the two roots is shown: isBanner true gives bannerContainer VISIBLE and
        // popAdRoot GONE, and false gives the reverse.
        int popAdVisibility = GONE;
        int bannerAdVisibility = GONE;

        if (adBinder.isBanner()) {
            bannerAdVisibility = VISIBLE;
        } else {
            popAdVisibility = VISIBLE;
        }

        bannerContainer.setVisibility(bannerAdVisibility);
        popAdRoot.setVisibility(popAdVisibility);

        frameContainer.setVisibility(VISIBLE);
        frameContainer.setBackground(ContextCompat.getDrawable(getContext(), ColorResources.transparent));

        // Showing containerView and hiding placeholderDefault switches the card from its
        // placeholder state to the ad content.
        containerView.setVisibility(VISIBLE);
        placeholderDefault.setVisibility(GONE);
        String title = adBinder.getTitle();
        // A null title leaves the previous text in place, while an empty string is still set.
        if (title != null) {
            titleView.setText(title);
        }

        String description = adBinder.getText();
        if (!TextUtils.isEmpty(description)) {
            contentView.setText(description);
        } else {
            contentView.setVisibility(GONE);
        }

        String buttonText = adBinder.getCallToAction();
        if (!TextUtils.isEmpty(buttonText)) {
            footerButton.setText(buttonText);
        } else {
            // A null or empty call to action falls back to the ad_more string resource.
            footerButton.setText(StringRes2.ad_more);
        }

        // The builder maps each layout id to its ad role (title, description, icon, media, call to
        // action, ad-choice container) for the views under popAdRoot.
        AdHost.Builder vb = new AdHost.Builder(popAdRoot);
        vb.setTitleViewId(IdResources.card_title);
        vb.setDescViewId(IdResources.card_content);
        vb.setIconViewId(IdResources.rl_ad_icon);
        vb.setMediaViewId(IdResources.card_content_bg);
        vb.setCtaViewId(IdResources.card_footer_btn);
        vb.setContainerViewId(IdResources.ad_choice_container);

        AdHost viewBinder = vb.build();
        // The layout position is stored on the shared selector just before selectViews in the same
        // call, so the two calls stay paired for this card.
        NativeAdViewSelector.getInstance().setPosition(layout);
        // The fourth slot is null because this card has no separate ImageView icon; iconMedia
        // fills the first slot instead.
        List<View> views = NativeAdViewSelector.getInstance().selectViews(iconMedia, titleView,
                contentView, null, footerButton);
        // The id mapping and the selected view list are handed to the binder together.
        adBinder.prepareViews(viewBinder, views);
    }

}
