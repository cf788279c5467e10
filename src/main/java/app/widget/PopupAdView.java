/*
 * Native ad card that inflates one of two layouts, chosen by the static verticalStyle flag, and
 * fills it from the inherited adBinder. The constructor runs initViews, which inflates the layout
 * and caches every child view in a field. bindAd later shows those views, sets the ad text and
 * hands them to AdHost and NativeAdViewSelector for registration. verticalStyle is read only in
 * initViews, so a change through Companion affects only cards built afterwards. A tap on the
 * delete icon reports clickPosition to the AdContext listener.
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

import androidx.core.content.ContextCompat;

import com.ext.core.lib.ads.widget.BaseAdCardView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import ad.flow.nativead.StringRes2;
import ad.flow.nativead.DrawableResources;
import ad.flow.nativead.IdResources;
import ad.flow.nativead.LayoutResources;
import ad.ui.util.AdConfig;
import ad.ui.util.NativeAdViewSelector;
import u91cu91cu923u941u932u94du91c.u921u94du94bu93e.u91cu923u91cu941u923u921u923u91c.u923u91cu93eu93e.u924u932u91c.u924u930u94d.AdContext;
import app.ui.immersive.DataSource2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ad.interstitial.AdHost;
import ad.interstitial.NativeAdBinder;

/**
 * Native ad card shown as a list item; the layout depends on {@link #verticalStyle}.
 */
public final class PopupAdView extends BaseAdCardView {
    /**
     * Shared by every instance. It is read only while inflating, so cards that already exist keep
     * their layout when it changes.
     */
    public static boolean verticalStyle;
    public static final Companion Companion = new Companion(null);

    /**
     * Static helpers for sizing the card and for choosing between the two layouts.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * Fixed 132dp part plus itemHeight scaled by 100/178.
         */
        public final float calculateHeight(Context context, float itemHeight) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Float arithmetic, so nothing is truncated. An itemHeight of 356 contributes
            // 356*100/178 = 200, and DataSource2.dpToPx(context, 132) is added to that.
            return itemHeight * 100 / 178 + DataSource2.dpToPx(context, 132.0f);
        }

        public final void setVertical(boolean z) {
            PopupAdView.setVerticalStyle(z);
        }

        /**
         * Uses the vertical layout when spanCount reaches the 188dp part plus itemHeight scaled by 100/178.
         */
        public final void updateVerticalStyle(Context context, float itemHeight, int spanCount) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The local name aside, this holds only the scaled itemHeight. For example, 178 gives
            // 100, and DataSource2.dpToPx(context, 188) is then added to it.
            float dpToPx = itemHeight * 100 / 178;
            // The comparison is inclusive, so a spanCount exactly equal to the threshold still
            // selects the vertical layout.
            setVertical(spanCount >= dpToPx + DataSource2.dpToPx(context, 188.0f));
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final void setVerticalStyle(boolean z) {
        verticalStyle = z;
    }

    /**
     * Looked up by the same pop_ad_root id as adRootLayout, so both fields refer to one view.
     */
    public ViewGroup popAdRoot;
    /**
     * -1 means no position has been assigned, and onDeleteClick ignores any negative value.
     */
    public int clickPosition = -1;
    public AdContext onClickDeleteListener;
    public View adChoice;
    public NativeMediaView mediaView;
    public ImageView adIcon;
    public TextView titleView;
    public TextView contentView;
    public TextView buttonView;

    public ImageView deleteIcon;
    public ViewGroup adRootLayout;
    public FrameLayout bannerAdContainer;
    public View frameContainer;
    public View topLayout;
    public View containerTrue;
    public View placeholderView;

    public PopupAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Views are inflated here, so verticalStyle must already hold the wanted value when the
        // card is constructed.
        initViews();
    }

    public final void setClickPosition(int i) {
        this.clickPosition = i;
    }

    public final void setOnClickDeleteListener(AdContext adContext) {
        this.onClickDeleteListener = adContext;
    }

    @Override
    public void bindAd(int i) {
        NativeAdBinder nativeAdBinder = adBinder;
        // With no binder or no loaded ad, the method returns before touching any view, and the
        // card keeps its earlier visibility and content.
        if (nativeAdBinder == null || nativeAdBinder.getNativeAd() == null) {
            return;
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        setVisibility(0);
        // deleteIcon may be null because initViews accepts a layout without iv_delete. When it
        // exists, the AdConfig flag for this context decides its visibility on every bind.
        ImageView imageView = this.deleteIcon;
        if (imageView != null) {
            AdConfig.AdConfigHolder adConfigHolder = AdConfig.HOLDER;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            imageView.setVisibility(adConfigHolder.get(context).isShowDelete() ? 0 : 8);
        }

        View view = this.placeholderView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlaceHolder");
            throw null;
        }
        // The placeholder is hidden and the real content container is shown, turning the card from
        // its empty state into the filled ad.
        view.setVisibility(8);

        View view2 = this.containerTrue;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContainerTrue");
            throw null;
        }
        view2.setVisibility(0);

        View view3 = this.adChoice;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdChoice");
            throw null;
        }
        view3.setVisibility(0);

        ViewGroup viewGroup = this.adRootLayout;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdRootLayout");
            throw null;
        }
        viewGroup.setVisibility(0);

        View view4 = this.frameContainer;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFrameContainer");
            throw null;
        }
        view4.setBackground(ContextCompat.getDrawable(getContext(), DrawableResources.rectangle_f2f2f2_8dp));

        View view5 = this.topLayout;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTopLayout");
            throw null;
        }
        view5.setVisibility(0);

        String adTitle = nativeAdBinder.getTitle();
        // An empty title leaves the view's existing text unchanged, so a reused card can still
        // show an older title.
        if (!TextUtils.isEmpty(adTitle)) {
            TextView textView = this.titleView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTitle");
                throw null;
            }
            textView.setText(adTitle);
        }

        String adDesc = nativeAdBinder.getText();
        // Unlike the title, an empty description hides the view completely rather than leaving
        // stale text.
        if (!TextUtils.isEmpty(adDesc)) {
            TextView textView2 = this.contentView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                throw null;
            }
            textView2.setText(adDesc);
            textView2.setVisibility(0);
        } else {
            TextView textView3 = this.contentView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                throw null;
            }
            textView3.setVisibility(8);
        }

        String adButton = nativeAdBinder.getCallToAction();
        if (!TextUtils.isEmpty(adButton)) {
            TextView textView4 = this.buttonView;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mButton");
                throw null;
            }
            textView4.setText(adButton);
        } else {
            TextView textView5 = this.buttonView;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mButton");
                throw null;
            }
            // Falls back to the StringRes2.ad_more resource when the ad supplies no call-to-action
            // text.
            textView5.setText(StringRes2.ad_more);
        }

        ViewGroup clickableView = this.adRootLayout;
        if (clickableView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdRootLayout");
            throw null;
        }
        // Removes any listener from an earlier binding before the root is handed to AdHost.
        clickableView.setOnClickListener(null);

        ViewGroup viewGroup2 = this.adRootLayout;
        if (viewGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdRootLayout");
            throw null;
        }
        // Each setter maps an ad slot (title, description, icon, media, CTA, choice container) to
        // a child id that initViews also looked up. The ids must therefore exist inside
        // adRootLayout.
        AdHost.Builder builder = new AdHost.Builder(viewGroup2);
        builder.setTitleViewId(IdResources.card_title);
        builder.setDescViewId(IdResources.card_content);
        builder.setIconViewId(IdResources.rl_ad_icon);
        builder.setMediaViewId(IdResources.card_content_bg);
        builder.setCtaViewId(IdResources.card_footer_btn);
        builder.setContainerViewId(IdResources.ad_choice_container);
        AdHost adHost = builder.build();
        Intrinsics.checkNotNullExpressionValue(adHost, "Builder(mAdRootLayout)\n                .titleId(R.id.card_title) //广告的标题\n                .textId(R.id.card_content) //描述\n                .iconImageId(R.id.rl_ad_icon) //广告源icon\n                .mediaViewId(R.id.card_content_bg) //展示原生广告的资源\n                .callToActionId(R.id.card_footer_btn) //点击详情按钮\n                .adChoiceViewGroupId(R.id.ad_choice_container) //关闭按钮\n                .build()");

        // The position is stored on a shared singleton, so it has to be set immediately before
        // selectViews reads it.
        NativeAdViewSelector adViewSelector = NativeAdViewSelector.getInstance();
        adViewSelector.setPosition(i);
        NativeAdViewSelector adViewSelector2 = NativeAdViewSelector.getInstance();
        NativeMediaView nativeMediaView = this.mediaView;
        if (nativeMediaView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaView");
            throw null;
        }
        ImageView imageView2 = this.adIcon;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdIcon");
            throw null;
        }
        TextView textView6 = this.titleView;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitle");
            throw null;
        }
        TextView textView7 = this.contentView;
        if (textView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvContent");
            throw null;
        }
        TextView textView8 = this.buttonView;
        if (textView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mButton");
            throw null;
        }

        // The argument order is media, title, description, icon, button, which differs from the
        // field order above.
        List<View> clickableViews = adViewSelector2.selectViews(nativeMediaView, textView6, textView7, imageView2, textView8);
        // The selected subset becomes the clickable views that the binder registers together with
        // the AdHost slot mapping.
        nativeAdBinder.prepareViews(adHost, clickableViews);
        setEnabled(true);
        // Clears any click listener on the card itself, leaving click handling to the views
        // registered above.
        setOnClickListener(null);
    }

    public final void initViews() {
        // Inflates directly into this view. verticalStyle picks the vertical variant, otherwise
        // the standard one is used.
        View.inflate(getContext(), verticalStyle ? LayoutResources.ad_big_ad_item_vertical : LayoutResources.ad_big_ad_item, this);
        // iv_delete is optional, unlike the other ids below. A layout without it leaves deleteIcon
        // null and no click handler is attached.
        View findViewById = findViewById(IdResources.iv_delete);
        this.deleteIcon = (ImageView) findViewById;
        if (findViewById != null) {
            // Shown unconditionally here. bindAd later hides it again if AdConfig disables
            // deletion.
            findViewById.setVisibility(0);
        }
        ImageView imageView = this.deleteIcon;
        if (imageView != null) {
            imageView.setOnClickListener(v -> {
                onDeleteClick(PopupAdView.this, v);
            });
        }

        View findViewById2 = findViewById(IdResources.card_title);
        // Each remaining lookup fails fast if the inflated layout lacks the id, and each cast
        // fails if the view has a different type.
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.card_title)");
        this.titleView = (TextView) findViewById2;

        View findViewById3 = findViewById(IdResources.card_content);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.card_content)");
        this.contentView = (TextView) findViewById3;

        View findViewById4 = findViewById(IdResources.top_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.top_layout)");
        this.topLayout = findViewById4;

        View findViewById5 = findViewById(IdResources.pop_ad_root);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.pop_ad_root)");
        this.adRootLayout = (ViewGroup) findViewById5;

        View findViewById6 = findViewById(IdResources.constraintLayout_true);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.constraintLayout_true)");
        this.containerTrue = findViewById6;

        View findViewById7 = findViewById(IdResources.constraintLayout_placeholder);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.constraintLayout_placeholder)");
        this.placeholderView = findViewById7;

        View findViewById8 = findViewById(IdResources.card_content_bg);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.card_content_bg)");
        this.mediaView = (NativeMediaView) findViewById8;

        View findViewById9 = findViewById(IdResources.card_footer_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.card_footer_btn)");
        this.buttonView = (TextView) findViewById9;

        View findViewById10 = findViewById(IdResources.ad_choice_container);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById<View>(R.id.ad_choice_container)");
        this.adChoice = findViewById10;

        View findViewById11 = findViewById(IdResources.banner_ad_container);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById<FrameLayout>(R.id.banner_ad_container)");
        this.bannerAdContainer = (FrameLayout) findViewById11;

        View findViewById12 = findViewById(IdResources.rl_ad_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(R.id.rl_ad_icon)");
        this.adIcon = (ImageView) findViewById12;

        // Same id as the adRootLayout lookup above, so popAdRoot and adRootLayout end up referring
        // to the same view.
        View findViewById13 = findViewById(IdResources.pop_ad_root);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById<ViewGroup>(R.id.pop_ad_root)");
        this.popAdRoot = (ViewGroup) findViewById13;

        View findViewById14 = findViewById(IdResources.frame_container);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(R.id.frame_container)");
        this.frameContainer = findViewById14;
    }

    /**
     * Static target of the delete icon's lambda, which receives the card as this_run.
     */
    public static final void onDeleteClick(PopupAdView this_run, View view) {
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        // Skips reporting while clickPosition is unset (-1) or otherwise negative. A null listener
        // is also ignored.
        if (this_run.clickPosition < 0) {
            return;
        }
        AdContext adContext = this_run.onClickDeleteListener;
        if (adContext != null) {
            adContext.onDelete(this_run.clickPosition);
        }
    }
}
