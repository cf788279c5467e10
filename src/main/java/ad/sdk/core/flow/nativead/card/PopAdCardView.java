/*
 * Shows one native ad as a compact card with a media view, icon, title, description and
 * call-to-action button. All three constructors end in initView, which inflates the layout, caches
 * the child views and wires the delete button. bindAd then fills those views from the inherited
 * adBinder and passes them back to it. bindAd does nothing unless the binder holds a native ad
 * that has not been destroyed, and it reads closeGone at that point to decide the delete button's
 * visibility. Unlike the large card, popAdRoot is always shown and bannerContainer is always
 * hidden.
 */
package ad.sdk.core.flow.nativead.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ext.core.lib.ads.widget.BaseAdCardView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import ad.interstitial.AdHost;
import ad.flow.nativead.StringRes2;
import ad.flow.nativead.DrawableResources;
import ad.flow.nativead.IdResources;
import ad.flow.nativead.LayoutResources;
import ad.ui.util.AdConfig;
import app.ad.util.PickAdConfig;
import ad.ui.util.NativeAdViewSelector;

public class PopAdCardView extends BaseAdCardView {

    public FrameLayout bannerContainer;
    public NativeMediaView mediaView;
    public TextView contentView;

    public TextView titleView;
    public TextView footerButton;
    public ImageView iconView;
    public View containerView;
    public View adChoiceContainer;
    public ViewGroup popAdRoot;
    public ImageView deleteView;
    /**
     * When true, bindAd keeps the delete button hidden whatever the close-button setting says.
     */
    public boolean closeGone = false;
    public View placeHolderView;

    public PopAdCardView(Context context) {
        this(context, null);
    }

    /**
     * This hides the delete button immediately whatever the argument, and the stored flag then
     * decides what the next bindAd shows.
     */
    public void setCloseGone(boolean closeGone) {
        this.closeGone = closeGone;
        if (deleteView != null) {
            deleteView.setVisibility(GONE);
        }
    }

    public PopAdCardView(Context context, AttributeSet attrs) {
        // The two shorter constructors delegate down to the three-argument one, with null
        // attributes and a defStyle of -1.
        this(context, attrs, -1);
    }

    public PopAdCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public View frameContainer;

    /**
     * bindAd relies on the views found here, and a layout missing iv_delete would throw at
     * setOnClickListener.
     */
    public final void initView(Context context) {
        FrameLayout.inflate(context,
                LayoutResources.ad_banner2_view_cn, this);

        mediaView = (NativeMediaView) this
                .findViewById(IdResources.card_content_bg);
        contentView = (TextView) this.findViewById(IdResources.card_content);
        titleView = (TextView) this.findViewById(IdResources.card_title);
        footerButton = (TextView) this
                .findViewById(IdResources.card_footer_btn);
        iconView = (ImageView) this.findViewById(IdResources.rl_ad_icon);
        containerView = this.findViewById(IdResources.rl_container);
        placeHolderView = this.findViewById(IdResources.rl_place_holder);
        frameContainer = this.findViewById(IdResources.frame_container);
        adChoiceContainer = this.findViewById(IdResources.ad_choice_container);
        popAdRoot = this.findViewById(IdResources.pop_ad_root);
        bannerContainer = this.findViewById(IdResources.banner_ad_container);

        deleteView = (ImageView) this.findViewById(IdResources.iv_delete);
        // The click destroys the ad, removes every child of the parent (this card and any
        // siblings), and then notifies closeCallback.
        deleteView.setOnClickListener(v -> {
            if (adBinder != null) {
                adBinder.destroy();
            }
            if (PopAdCardView.this.getParent() != null) {
                ((ViewGroup) PopAdCardView.this.getParent()).removeAllViews();
            }
            if (closeCallback != null) {
                closeCallback.onClose();
            }
        });
    }

    @Override
    public void bindAd(int layout) {
        if (adBinder == null || adBinder.getNativeAd() == null) {
            return;
        }

        // A destroyed native ad is skipped, so its views are not bound again.
        if (adBinder.isNativeAdDestroyed()) {
            return;
        }

        if (deleteView != null) {
            // For example, closeGone false with the close button enabled gives VISIBLE, and
            // closeGone true gives GONE even when it is enabled.
            deleteView
                    .setVisibility(closeGone || !PickAdConfig.getInstance().isCloseButtonEnabled() ? GONE : VISIBLE);
        }
        adChoiceContainer.setVisibility(VISIBLE);
        containerView.setVisibility(VISIBLE);
        // Showing containerView and hiding placeHolderView switches the card out of its
        // placeholder state.
        placeHolderView.setVisibility(GONE);
        setVisibility(VISIBLE);
        frameContainer.setBackground(ContextCompat.getDrawable(getContext(),
                DrawableResources.rectangle_f2f2f2_8dp));
        // This card always uses popAdRoot, so bannerContainer stays hidden even when the binder
        // reports a banner.
        popAdRoot.setVisibility(VISIBLE);
        bannerContainer.setVisibility(GONE);

        // contentView is made visible before the text check, so an empty description leaves the
        // old text showing rather than hiding the view.
        contentView.setVisibility(VISIBLE);

        String title = adBinder.getTitle();
        // A null or empty title leaves the previous text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        String description = adBinder.getText();
        if (!TextUtils.isEmpty(description)) {
            contentView.setText(description);
        }

        String buttonText = adBinder.getCallToAction();
        if (!TextUtils.isEmpty(buttonText)) {
            footerButton.setText(buttonText);
        } else {
            // A null or empty call to action falls back to the ad_more string resource.
            footerButton.setText(StringRes2.ad_more);
        }

        // The id mapping uses the same ids that initView looks up, rooted at popAdRoot.
        AdHost.Builder vb = new AdHost.Builder(popAdRoot);
        vb.setTitleViewId(IdResources.card_title);
        vb.setDescViewId(IdResources.card_content);
        vb.setIconViewId(IdResources.rl_ad_icon);
        vb.setMediaViewId(IdResources.card_content_bg);
        vb.setCtaViewId(IdResources.card_footer_btn);
        vb.setContainerViewId(IdResources.ad_choice_container);

        AdHost viewBinder = vb.build();
        // The position is stored on the shared selector just before selectViews in the same call,
        // so the two calls stay paired for this card.
        NativeAdViewSelector.getInstance().setPosition(layout);
        // Unlike the large card, all five slots are filled here: media, title, content, icon and
        // button.
        List<View> views = NativeAdViewSelector.getInstance()
                .selectViews(mediaView, titleView, contentView,
                        iconView, footerButton);
        // The id mapping and the selected view list are handed to the binder together.
        adBinder.prepareViews(viewBinder, views);
    }

}
