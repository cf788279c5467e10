package ad.ui.core.flow.nativead.card;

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

import ad.flow.nativead.StringRes2;
import ad.flow.nativead.DrawableResources;
import ad.flow.nativead.IdResources;
import ad.flow.nativead.LayoutResources;
import ad.ui.util.NativeAdViewSelector;
import ad.ui.util.AdConfig;
import app.ad.util.PickAdConfig;
import ad.interstitial.AdHost;

/**
 * Banner-style native ad card. Unlike SmallAdCardView, it always shows popAdRoot and binds both an icon
 * and a media view.
 */
public class BannerAdCardView extends BaseAdCardView {

    public TextView contentView;
    public TextView titleView;
    public TextView footerButton;
    public NativeMediaView mediaView;
    public ImageView iconView;
    public FrameLayout bannerAdContainer;
    public ViewGroup popAdRoot;
    public ImageView deleteButton;
    public View container;
    public View beautyGroup;
    public View adChoiceContainer;
    public View frameContainer;


    public BannerAdCardView(Context context) {
        this(context, null);
    }

    public BannerAdCardView(Context context, AttributeSet attrs) {
        // A defStyleAttr of -1 is passed straight to the superclass constructor.
        this(context, attrs, -1);
    }

    public BannerAdCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        FrameLayout.inflate(context, LayoutResources.ad_banner_view_cn, this);
        mediaView = findViewById(IdResources.card_content_bg);
        contentView = findViewById(IdResources.card_content);
        titleView = findViewById(IdResources.card_title);
        footerButton = findViewById(IdResources.card_footer_btn);
        iconView = findViewById(IdResources.rl_ad_icon);
        container = findViewById(IdResources.rl_container);
        beautyGroup = findViewById(IdResources.rl_place_holder);
        frameContainer = findViewById(IdResources.frame_container);
        adChoiceContainer = findViewById(IdResources.ad_choice_container);
        popAdRoot = findViewById(IdResources.pop_ad_root);
        bannerAdContainer = findViewById(IdResources.banner_ad_container);
        deleteButton = findViewById(IdResources.iv_delete);
        // Close tap destroys the ad, then removes every child of the parent, not just this card,
        // and then calls closeCallback.
        deleteButton.setOnClickListener(view -> {
            if (adBinder != null) {
                adBinder.destroy();
            }
            if (getParent() != null) {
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
        if (null == adBinder
                || adBinder.getNativeAd() == null) {
            return;
        }
        // A hidden ad leaves the card untouched, which includes its current visibility.
        if (adBinder.isNativeAdDestroyed()) {
            return;
        }
        // Only deleteButton is null-checked, while other views are dereferenced directly, so the
        // layout is assumed to contain them.
        if (deleteButton != null) {
            deleteButton.setVisibility(AdConfig.HOLDER.get(getContext()).isShowDelete()
                    ? VISIBLE : GONE);
        }
        adChoiceContainer.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        beautyGroup.setVisibility(GONE);
        setVisibility(View.VISIBLE);
        frameContainer.setBackground(ContextCompat.getDrawable(getContext(), DrawableResources.rectangle_f2f2f2_8dp));
        popAdRoot.setVisibility(View.VISIBLE);
        bannerAdContainer.setVisibility(View.GONE);
        // Content is made visible again on each bind, so empty content in one bind does not hide
        // it in later ones. Empty content keeps the old text.
        contentView.setVisibility(View.VISIBLE);
        String title = adBinder.getTitle();
        // An empty or null title keeps the previous text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        String content = adBinder.getText();
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        String buttonText = adBinder.getCallToAction();
        if (!TextUtils.isEmpty(buttonText)) {
            footerButton.setText(buttonText);
        } else {
            footerButton.setText(StringRes2.ad_more);
        }
        AdHost.Builder selector = new AdHost.Builder(popAdRoot);
        selector.setTitleViewId(IdResources.card_title);
        selector.setDescViewId(IdResources.card_content);
        // Icon and media are separate IDs here, and both are also in the click list below.
        selector.setIconViewId(IdResources.rl_ad_icon);
        selector.setMediaViewId(IdResources.card_content_bg);
        selector.setCtaViewId(IdResources.card_footer_btn);
        selector.setContainerViewId(IdResources.ad_choice_container);

        AdHost ADHost = selector.build();
        // The position must be set before bindViews reads it. The order of the views passed must
        // match the registry's parameter order: media, icon, title, content, button.
        NativeAdViewSelector.getInstance().setPosition(position);
        List<View> clickList = NativeAdViewSelector.getInstance().selectViews(mediaView, titleView, contentView, iconView, footerButton);
        adBinder.prepareViews(ADHost, clickList);
    }
}
