/*
 * Shows one material as a feed card. The constructor inflates the layout and caches its child
 * views, and bind then fills the author row, banner, like info, tag keyword and paid marker from a
 * MaterialBean. Clicks on the author row, the banner container and the like button all reach
 * onClick, which hands the stored position to the callback from setPositionClickListener without
 * saying which view was tapped. setPosition should therefore be called for each bound item so the
 * callback gets the right index. The banner's shape comes from the bean's ratio, and its scale
 * type changes as Glide reports the load result.
 */
package app.feed.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ads.camera.module.ImageLoader;
import app.ads.camera.module.format.tracking.LikeCountFormatter;
import app.media.DensityUtil;
import app.ads.camera.module.feed.MaterialCardViewIds;
import app.ads.camera.module.feed.FeedCardLayouts;
import app.ads.camera.module.feed.FeedPlaceholderDrawables;
import app.ads.camera.module.feed.FeedCardStrings;
import app.material.model.MaterialBean;
import app.model.UserInfo;

import kotlin.jvm.functions.Function1;

public class FeedMaterialCardView extends ConstraintLayout implements View.OnClickListener {
    public Context context;
    public MaterialBean feedBean;

    public View authorContainer;
    public ImageView authorPhoto;
    public TextView authorName;
    public ViewGroup bannerContainer;
    public ImageView bannerView;
    public TextView likeCountView;
    public ImageView likeBtn;
    public View likeLayoutContainer;
    public TextView classicKeyword;
    /**
     * Pixel sizes of 12dp and 16dp, worked out in initView and used by bind as the card's bottom
     * padding.
     */
    public int smallPadding;
    public int largePadding;
    /**
     * The index passed to the click callback; it stays 0 until setPosition is called.
     */
    public int position;
    public View needBuyTip;

    public void setPosition(int position) {
        this.position = position;
    }

    public FeedMaterialCardView(@NonNull Context context) {
        this(context, null);
    }

    public FeedMaterialCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating here means every cached view exists before the first bind or setBannerRatio
        // call.
        initView();
    }

    public Function1 function1;

    public void setPositionClickListener(Function1 l ) {
        this.function1 = l;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, taps on any of the three click targets do nothing.
        if (function1 != null) {
            function1.invoke(position);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setBannerRatio(String dimensionRatio) {
        if (!TextUtils.isEmpty(dimensionRatio)) {
            // The cast needs the container's params to be ConstraintLayout.LayoutParams. Setting
            // them back is what makes the new ratio take effect, and an empty or null ratio leaves
            // the old one in place.
            ConstraintLayout.LayoutParams paramsBanner = (ConstraintLayout.LayoutParams) bannerContainer.getLayoutParams();
            paramsBanner.dimensionRatio = dimensionRatio;
            bannerContainer.setLayoutParams(paramsBanner);
        }
    }

    public void setFromSource(String fromSource) {
    }

    public void setContainer(String container) {
    }


    public void bindLikeInfo(MaterialBean bean) {
        if (bean == null) {
            return;
        }
        likeBtn.setSelected(bean.isSelected());
        // A count of zero or less hides the number, while the button's selected state still
        // follows the bean.
        if (bean.getLikeCount() > 0) {
            likeCountView.setText(LikeCountFormatter.format(bean.getLikeCount()));
            likeCountView.setVisibility(VISIBLE);
        } else {
            likeCountView.setVisibility(GONE);
        }
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(FeedCardLayouts.feed_material_card_view, this);
        int paddingSidesSmall = DensityUtil.dp2px(context, 6);
        // Sets 6dp on the left and right only. bind later replaces the bottom padding and copies
        // the left value to the right.
        setPadding(paddingSidesSmall, 0, paddingSidesSmall, 0);
        authorContainer = findViewById(MaterialCardViewIds.author_container);
        authorPhoto = findViewById(MaterialCardViewIds.author_photo);
        authorName = findViewById(MaterialCardViewIds.author_name);
        bannerContainer = findViewById(MaterialCardViewIds.material_banner_container_view);
        bannerView = findViewById(MaterialCardViewIds.material_banner_view);
        likeBtn = findViewById(MaterialCardViewIds.like_btn);
        likeCountView = findViewById(MaterialCardViewIds.like_user_times);
        likeLayoutContainer = findViewById(MaterialCardViewIds.like_layout_container);
        classicKeyword = findViewById(MaterialCardViewIds.classic_keyword);
        needBuyTip = findViewById(MaterialCardViewIds.iv_need_buy_tip);
        // These three targets share this view as listener, so onClick is their single entry point.
        findViewById(MaterialCardViewIds.author_container).setOnClickListener(this);
        findViewById(MaterialCardViewIds.material_banner_container_view).setOnClickListener(this);
        likeBtn.setOnClickListener(this);
        smallPadding = DensityUtil.dp2px(context, 12);
        largePadding = DensityUtil.dp2px(context, 16);
    }


    public final void loadBanner(String bannerUrl, double ratio) {
        // In "h,w:h" the height is derived from the width. For example, ratio 1.5 gives "h,1.5:1",
        // so a 300px-wide banner is 200px tall. Ratio 0.3 is clamped to "h,1:2" (300 wide, 600
        // tall), and ratio 0 or a negative ratio gives a square.
        if (ratio > 0) {
            if (ratio > 0.5) {
                setBannerRatio("h," + ratio + ":1");
            } else {
                setBannerRatio("h," + "1:2");
            }
        } else {
            setBannerRatio("h,1:1");
        }
        // Centered-inside fits the placeholder; bannerRequestListener switches to cropping once
        // the real image arrives.
        bannerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        Glide.with(context)
                .load(ImageLoader.withWebpFormat(bannerUrl))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(bannerRequestListener)
                .placeholder(FeedPlaceholderDrawables.a_logo_app_placeholder_icon_cut_detail)
                .error(FeedPlaceholderDrawables.a_logo_app_placeholder_icon_cut_detail)
                .into(bannerView);
    }

    public void bind(MaterialBean bean) {
        if (bean == null) {
            return;
        }
        this.feedBean = bean;
        UserInfo author = bean.getUserInfo();
        // When there is no author, the name is cleared as well as hidden, so a reused card never
        // shows the previous item's name.
        if (author != null && author.hasAuthor()) {
            authorContainer.setVisibility(VISIBLE);

            authorName.setText(author.name);

            Glide.with(authorPhoto)
                    .load(ImageLoader.withWebpFormat(author.avatar))
                    .placeholder(FeedPlaceholderDrawables.profile_photo_place_holder)
                    .error(FeedPlaceholderDrawables.profile_photo_place_holder)
                    .dontAnimate()
                    .into(authorPhoto);
        } else {
            authorName.setText("");
            authorContainer.setVisibility(GONE);
        }

        // The banner picture is the material's banner, else its preview.
        String bannerUrl = TextUtils.isEmpty(bean.getBannerUrl()) ? bean.getPreviewUrl() : bean.getBannerUrl();
        loadBanner(bannerUrl, bean.getRatio());
        bindLikeInfo(feedBean);
        if (!TextUtils.isEmpty(bean.getTag())) {
            // The tag goes into a string resource as its format argument rather than being shown
            // raw.
            classicKeyword.setText(getResources().getString(FeedCardStrings.tag_flag, bean.getTag()));
            classicKeyword.setVisibility(VISIBLE);
        } else {
            classicKeyword.setVisibility(GONE);
        }

        // Runs after both rows' visibility is settled. If either row shows, the bottom padding is
        // 16dp, otherwise 12dp; the top padding is kept.
        if (authorContainer.getVisibility() == VISIBLE || classicKeyword.getVisibility() == VISIBLE) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingLeft(), largePadding);
        } else {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingLeft(), smallPadding);
        }

        // Any positive price shows the paid marker; zero or a negative price hides it, so a reused
        // card is reset.
        if (feedBean.getPrice() > 0) {
            needBuyTip.setVisibility(VISIBLE);
        }else {
            needBuyTip.setVisibility(GONE);
        }
    }


    /**
     * Shows the banner centered inside while loading or after a failure,
     * and cropped to fill once the image is ready.
     */
    public RequestListener<Drawable> bannerRequestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            bannerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Returning false leaves Glide to apply the error drawable as usual.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // The old drawable is dropped before switching to cropping. Returning false lets Glide
            // then set the loaded drawable on bannerView itself.
            bannerView.setImageDrawable(null);
            bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return false;
        }
    };
}
