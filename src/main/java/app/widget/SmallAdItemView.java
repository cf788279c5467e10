/*
 * A small native-ad card that inflates its layout, caches its child views, and fills them either
 * from a plain title and image URL (bind) or from the inherited adBinder (bindData). bindData
 * swaps the placeholder for the real content, copies the title, text and call-to-action, and then
 * registers the root layout and chosen child views with the binder through an AdHost built from
 * their ids. The delete icon reports the card's clickPosition to the listener set by
 * setOnClickDeleteListener, so a caller sets both before a delete can be reported.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ads.camera.module.ImageLoader;

import com.ext.core.lib.ad.widget.BaseAdView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import u91cu91cu923u941u932u94du91c.u921u94du94bu93e.u91cu923u91cu941u923u921u923u91c.u923u91cu93eu93e.u924u932u91c.u924u930u94d.AdContext;
import ad.flow.nativead.StringRes2;
import ad.flow.nativead.DrawableResources;
import ad.flow.nativead.IdResources;
import ad.flow.nativead.LayoutResources;
import ad.ui.util.AdConfig;
import ad.ui.util.NativeAdViewSelector;

import kotlin.jvm.internal.Intrinsics;

import ad.interstitial.NativeAdBinder;
import ad.interstitial.AdHost;

public final class SmallAdItemView extends BaseAdView {
    @Deprecated
    public static final String TAG = null;
    public TextView callActionBtn;
    /**
     * -1 means no position has been given; onDeleteClick reports nothing until setClickPosition
     * stores a value of 0 or more.
     */
    public int clickPosition = -1;
    public View adChoice;
    public ImageView adDelete;
    public ImageView adIcon;
    public View containerTrue;
    /**
     * Receives onDelete with the card's position; while it is null, taps on the delete icon have
     * no effect.
     */
    public AdContext deleteListener;
    public View frameContainer;
    public NativeMediaView mediaView;
    public View placeHolder;
    public ViewGroup adRootLayout;
    public TextView title;
    public View topLayout;
    public TextView tvContent;

    public SmallAdItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initLayout();
    }

    /**
     * Static target of the delete icon's click listener. It forwards only when the position is
     * non-negative and a listener is set: with position 3 the listener gets onDelete(3), while the
     * default -1 is dropped.
     */
    public static final void onDeleteClick(SmallAdItemView smallAdItemView, View view) {
        Intrinsics.checkNotNullParameter(smallAdItemView, "this$0");
        if (smallAdItemView.clickPosition >= 0) {
            AdContext adContext = smallAdItemView.deleteListener;
            if (adContext != null) {
                adContext.onDelete(smallAdItemView.clickPosition);
            }
        }
    }

    public final void setClickPosition(int i) {
        this.clickPosition = i;
    }

    public final void setOnClickDeleteListener(AdContext adContext) {
        this.deleteListener = adContext;
    }

    /**
     * Shows an ad's title and picture on the card before (or without) its binder: the title as the
     * card's title, the picture in the icon.
     */
    public final void bind(String titleText, String imageUrl) {
        // The card is made visible even when both values are empty; each field changes only for a
        // non-empty value, so otherwise its earlier text or image stays.
        setVisibility(VISIBLE);
        if (title != null && !TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        if (adIcon != null && !TextUtils.isEmpty(imageUrl)) {
            // DATA as the disk cache strategy keeps the fetched source data on disk, so later
            // loads of the same URL can skip the network.
            ImageLoader.loadImage(adIcon, imageUrl, 0, 0, DiskCacheStrategy.DATA, false, false);
        }
    }

    /**
     * Runs from the constructor, so every child field is set before any bind call. Apart from the
     * delete icon, each lookup is checked non-null and then cast, so a layout lacking one of these
     * ids, or holding the wrong view type, fails here instead of at bind time.
     */
    public final void initLayout() {
        inflate(getContext(), LayoutResources.ad_flow_small_ad_item_cn, this);
        this.adDelete = findViewById(IdResources.iv_delete);
        Log.d(TAG, "initLayout mAdDelete = " + this.adDelete + "  ");
        ImageView imageView = this.adDelete;
        // The delete icon is the one optional child: the listener is attached only when the layout
        // contains it.
        if (imageView != null) {
            imageView.setOnClickListener(view -> onDeleteClick(this, view));
        }
        View findViewById = findViewById(IdResources.card_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.card_title)");
        this.title = (TextView) findViewById;
        View findViewById2 = findViewById(IdResources.card_content);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.card_content)");
        this.tvContent = (TextView) findViewById2;
        View findViewById3 = findViewById(IdResources.top_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.top_layout)");
        this.topLayout = findViewById3;
        View findViewById4 = findViewById(IdResources.pop_ad_root);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.pop_ad_root)");
        this.adRootLayout = (ViewGroup) findViewById4;
        View findViewById5 = findViewById(IdResources.card_footer_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.card_footer_btn)");
        this.callActionBtn = (TextView) findViewById5;
        View findViewById6 = findViewById(IdResources.constraintLayout_true);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.constraintLayout_true)");
        this.containerTrue = findViewById6;
        View findViewById7 = findViewById(IdResources.constraintLayout_placeholder);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.constraintLayout_placeholder)");
        this.placeHolder = findViewById7;
        View findViewById8 = findViewById(IdResources.card_content_bg);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.card_content_bg)");
        this.mediaView = (NativeMediaView) findViewById8;
        View findViewById9 = findViewById(IdResources.ad_choice_container);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.ad_choice_container)");
        this.adChoice = findViewById9;
        View findViewById10 = findViewById(IdResources.rl_ad_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.rl_ad_icon)");
        this.adIcon = (ImageView) findViewById10;
        View findViewById11 = findViewById(IdResources.frame_container);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.frame_container)");
        this.frameContainer = findViewById11;
    }

    /**
     * Does nothing unless the binder and its native ad both exist, so an empty binder leaves the
     * card's earlier visibility and content as they were. The int is the item position handed to
     * NativeAdViewSelector.
     */
    @Override
    public void bindData(int i) {
        NativeAdBinder nativeAdBinder = this.adBinder;
        if (nativeAdBinder != null && nativeAdBinder.getNativeAd() != null) {
            setVisibility(VISIBLE);
            ImageView imageView = this.adDelete;
            if (imageView != null) {
                AdConfig.AdConfigHolder adConfig = AdConfig.HOLDER;
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The delete icon's visibility is read from the per-context ad config on each
                // bind, so a config change shows up on the next bind.
                imageView.setVisibility(adConfig.get(context).isShowDelete() ? VISIBLE : GONE);
            }
            TextView textView = this.callActionBtn;
            // These checks throw Kotlin's uninitialized-property error; they guard fields that
            // initLayout assigns in the constructor.
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCallActionBtn");
                throw null;
            }
            textView.setVisibility(VISIBLE);
            View view = this.placeHolder;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlaceHolder");
                throw null;
            }
            // Hides the placeholder and reveals the real content container in its place.
            view.setVisibility(GONE);
            View view2 = this.containerTrue;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContainerTrue");
                throw null;
            }
            view2.setVisibility(VISIBLE);
            View view3 = this.adChoice;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdChoice");
                throw null;
            }
            view3.setVisibility(VISIBLE);
            ViewGroup viewGroup4 = this.adRootLayout;
            if (viewGroup4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdRootLayout");
                throw null;
            }
            viewGroup4.setVisibility(VISIBLE);
            View view4 = this.frameContainer;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFrameContainer");
                throw null;
            }
            // Sets a rounded background drawable on the frame on every bind.
            view4.setBackground(ContextCompat.getDrawable(getContext(), DrawableResources.rectangle_f2f2f2_8dp));
            String title2 = this.adBinder.getTitle();
            // An empty title keeps whatever the title view already shows, for example text set
            // earlier by bind.
            if (!TextUtils.isEmpty(title2)) {
                TextView textView2 = this.title;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTitle");
                    throw null;
                }
                textView2.setText(title2);
            }
            String content = this.adBinder.getText();
            // Unlike the title, an empty body hides the content view altogether instead of keeping
            // older text.
            if (!TextUtils.isEmpty(content)) {
                TextView textView3 = this.tvContent;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                    throw null;
                }
                textView3.setText(content);
                TextView textView4 = this.tvContent;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                    throw null;
                }
                textView4.setVisibility(VISIBLE);
            } else {
                TextView textView5 = this.tvContent;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                    throw null;
                }
                textView5.setVisibility(GONE);
            }
            View view5 = this.topLayout;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopLayout");
                throw null;
            }
            view5.setVisibility(VISIBLE);
            String callToAction = this.adBinder.getCallToAction();
            // When the ad gives no call-to-action label, the button falls back to the ad_more
            // string resource.
            if (!TextUtils.isEmpty(callToAction)) {
                TextView textView6 = this.callActionBtn;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCallActionBtn");
                    throw null;
                }
                textView6.setText(callToAction);
            } else {
                TextView textView7 = this.callActionBtn;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCallActionBtn");
                    throw null;
                }
                textView7.setText(StringRes2.ad_more);
            }
            ViewGroup viewGroup5 = this.adRootLayout;
            if (viewGroup5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdRootLayout");
                throw null;
            }
            // Drops any earlier click listener on the root before the binder takes over the views.
            viewGroup5.setOnClickListener(null);
            ViewGroup viewGroup6 = this.adRootLayout;
            if (viewGroup6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdRootLayout");
                throw null;
            }
            // Maps each child id to its ad role so the binder can find the title, description,
            // icon, media, call-to-action and ad-choice views inside the root layout.
            AdHost.Builder builder = new AdHost.Builder(viewGroup6);
            builder.setTitleViewId(IdResources.card_title);
            builder.setDescViewId(IdResources.card_content);
            builder.setIconViewId(IdResources.rl_ad_icon);
            builder.setMediaViewId(IdResources.card_content_bg);
            builder.setCtaViewId(IdResources.card_footer_btn);
            builder.setContainerViewId(IdResources.ad_choice_container);
            AdHost build = builder.build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder(mAdRootLayout)\n                .titleId(R.id.card_title) //广告的标题\n                .textId(R.id.card_content) //描述\n                .iconImageId(R.id.rl_ad_icon) //广告源icon\n                .mediaViewId(R.id.card_content_bg) //展示原生广告的资源\n                .callToActionId(R.id.card_footer_btn) //点击详情按钮\n                .adChoiceViewGroupId(R.id.ad_choice_container) //关闭按钮\n                .build()");
            // The selector is a shared instance that holds a position, so this item's position is
            // stored just before its views are selected from the same instance.
            NativeAdViewSelector.getInstance().setPosition(i);
            NativeAdViewSelector instance = NativeAdViewSelector.getInstance();
            NativeMediaView mediaView2 = this.mediaView;
            if (mediaView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMediaView");
                throw null;
            }
            ImageView imageView2 = this.adIcon;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdIcon");
                throw null;
            }
            TextView textView8 = this.title;
            if (textView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTitle");
                throw null;
            }
            TextView textView9 = this.tvContent;
            if (textView9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                throw null;
            }
            TextView textView10 = this.callActionBtn;
            if (textView10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCallActionBtn");
                throw null;
            }
            // Argument order is media, title, content, icon, button: the icon is read ahead of the
            // title but passed fourth.
            List<View> views = instance.selectViews(mediaView2, textView8, textView9, imageView2, textView10);
            // Hands both the id map and the selected view list to the binder, which prepares them
            // for the native ad.
            this.adBinder.prepareViews(build, views);
            // The card itself keeps no click listener; clicks are left to whatever the binder
            // wired onto the views it was given.
            setEnabled(true);
            setOnClickListener(null);
        }
    }
}
