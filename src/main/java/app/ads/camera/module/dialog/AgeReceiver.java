/*
 * Shows a centered, non-cancelable promo dialog whose ViewPager2 pages through the PromoItem list
 * from Base64Codec, with an optional native ad slot and a Lottie button. onViewCreated sizes the
 * window, wires the click listeners and the indicator, then calls setupPager, which builds a
 * PageAdapter that reports an endless item count and maps pager positions back into the list with
 * a modulo. A main-looper Handler moves the pager forward every 5 seconds, and each page change
 * cancels and re-arms that timer while refreshing pictureId and the texts. Each click handler, the
 * ad click, the home/recents receiver and dismissal log through EventTracker, and hasClicked keeps
 * onDismiss from also logging an "outside" close.
 */
package app.ads.camera.module.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.filter.camera.lite.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;
import java.util.Objects;

import app.widget.JsonAnimationView;
import app.widget.PageIndicatorView;

import app.ads.camera.api.DeviceChecker;
import app.media.DensityUtil;
import app.ads.camera.module.ImageLoader;
import ad.flow.nativead.AdPresenter;
import app.ad.util.AdPlacementUtils;
import app.ad.util.PickAdConfig;
import app.ads.camera.module.bridge.EventTracker;
import app.deeplink2.DeepLinkNavigation2;
import app.cache.storage.Base64Codec;
import app.cache.storage.DimensionUtil;
import app.cache.storage.ExitPageType;
import app.cache.storage.PromoItem;
import app.cache.storage.Throttle;
import app.photo.camera.ui.widget.indicator.option.PagerIndicatorOptions;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Create instances through beautyGroup.create(). Set onCloseListener before the view is created,
 * because setupPager copies the listener into the adapter at that point.
 */
public final class AgeReceiver extends BaseDialogFragment {

    public static final Companion beautyGroup = new Companion();

    /**
     * Set by the close, image, get, Lottie and picture paths so that onDismiss does not also log
     * an "outside" event.
     */
    public boolean hasClicked;
    public View.OnClickListener onCloseListener;
    /**
     * Registered in onViewCreated and set back to null by unregisterHomeReceiver, so a non-null
     * value means it is currently registered.
     */
    public AppContext2 homeReceiver;

    /**
     * Id of the page currently shown. It is set after setupPager and on every page change, sent
     * with each event, and compared by isSceneStore.
     */
    public String pictureId;
    public PageAdapter adapter;
    public Function0<Unit> callback;

    /**
     * Computed once at construction: true for VIP users or when the native placeholder for
     * placement 94 is off. When true, ad_view_layout is hidden and no AdPresenter is ever created.
     */
    public boolean isDismissedByAd;
    /**
     * Auto-advance timer. On MSG_WHAT it moves vp_img one page forward, and onPageSelected re-arms
     * it, so the pages keep rotating. onDestroy sets it to null, so every use checks for null.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_WHAT) {
                ViewPager2 pager = getView() == null ? null : getView().findViewById(R.id.vp_img);
                // The endless item count keeps +1 in range. For example, with 3 items, 1073741823
                // becomes 1073741824, which getItem maps to list index 1.
                int position = (pager == null ? 0 : pager.getCurrentItem()) + 1;
                ViewPager2 nextPager = getView() == null ? null : getView().findViewById(R.id.vp_img);
                if (nextPager != null) {
                    nextPager.setCurrentItem(position);
                }
            }
        }
    };
    /**
     * Created lazily by adjustAdLayout and kept here so that onDestroy can destroy it.
     */
    public AdPresenter adLoader;

    /**
     * Marks only the auto-advance message, so removeMessages(MSG_WHAT) cancels a pending advance
     * without touching anything else.
     */
    private static final int MSG_WHAT = 10000;

    public AgeReceiver() {
        isDismissedByAd = DeviceChecker.isVip() || !PickAdConfig.getInstance()
                .isNativePlaceHolderEnabled(94);
    }

    /**
     * Fills vp_img from the stored PromoItem list, starts it in the middle of the endless range,
     * and sets the texts, indicator and timer. A null context or a null list returns early, which
     * leaves the pager without an adapter.
     */
    public final void setupPager() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        List<PromoItem> list = Base64Codec.INSTANCE.getList(context);
        if (list == null) {
            return;
        }

        // Given to every page holder. It sets hasClicked before dismissing, so a picture tap is
        // not logged a second time as "outside".
        Function0<Unit> onDismissCallback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                hasClicked = true;
                dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        };

        // onCloseListener is captured here. A later setOnCloseListener call changes the field but
        // not the pages.
        adapter = new PageAdapter(list, onCloseListener, onDismissCallback);
        ViewPager2 vpAd = getView() == null ? null : getView().findViewById(R.id.vp_img);
        if (vpAd != null) {
            vpAd.setAdapter(adapter);
            // Starts at a multiple of the list size so the first page is index 0 and the user can
            // swipe both ways. Integer.MAX_VALUE / 2 is 1073741823. With 2 items the remainder is
            // 1, so the start is 1073741822, which maps to index 0. With 3 items the remainder is
            // 0, so the start is 1073741823, also index 0.
            int position =
                    list.size() > 1 ? Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % list.size()
                            : 0;
            vpAd.setCurrentItem(position, false);

            vpAd.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                @Override
                public void onPageSelected(final int position) {
                    super.onPageSelected(position);

                    // Local copy of the field. After onDestroy it is null, so late page callbacks
                    // neither cancel nor schedule anything.
                    Handler handler = AgeReceiver.this.handler;
                    if (handler != null) {
                        // Cancels any pending advance so that a manual swipe restarts the full
                        // 5-second wait.
                        handler.removeMessages(MSG_WHAT);
                    }

                    PageAdapter pageAdapter = adapter;
                    PromoItem item = pageAdapter == null ? null : pageAdapter.getItem(position);
                    // Keeps pictureId on the visible page so that later events and isSceneStore
                    // refer to it.
                    pictureId = item == null ? null : item.getId();

                    TextView tvContent = getView() == null ? null
                            : getView().findViewById(R.id.tvContent);
                    if (tvContent != null) {
                        String name = item == null ? null : item.getName();
                        tvContent.setText(getString(com.mmxjandroid.txcameracts.R.string.aaa,
                                name == null ? "" : name));
                    }
                    // 更新 tvGiftTitle 和 tvGet
                    String title = item == null ? "" : item.getTitle();
                    // Title and description only replace the text when they are non-empty, so an
                    // item without them keeps the previous page's text.
                    if (!TextUtils.isEmpty(title)) {
                        TextView tvGiftTitle = getView() == null ? null
                                : getView().findViewById(R.id.tvGiftTitle);
                        if (tvGiftTitle != null) {
                            tvGiftTitle.setText(item == null ? null : item.getTitle());
                        }
                    }
                    String desc = item == null ? "" : item.getDesc();
                    if (!TextUtils.isEmpty(desc)) {
                        TextView tvGet = getView() == null ? null
                                : getView().findViewById(R.id.tvGet);
                        if (tvGet != null) {
                            tvGet.setText(item == null ? null : item.getDesc());
                        }
                    }

                    PageIndicatorView vpIndicator = getView() == null ? null
                            : getView().findViewById(R.id.indicator_view);
                    if (vpIndicator != null) {
                        // The indicator takes a list index. For example, position 1073741824 with
                        // 3 items gives 1.
                        vpIndicator.onPageSelected(position % list.size());
                    }

                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(MSG_WHAT, 5000); // 5秒后再次发送消息
                    }
                }
            });
        }

        // 设置指示器
        if (list.size() > 1) {
            // Only lists with more than one item show the indicator and start auto-advance.
            // Position 0 matches the start page computed above, which always maps to index 0.
            PageIndicatorView indicator = getView() == null ? null
                    : getView().findViewById(R.id.indicator_view);
            if (indicator != null) {
                indicator.setVisibility(View.VISIBLE);
            }
            PageIndicatorView sizeIndicator = getView() == null ? null
                    : getView().findViewById(R.id.indicator_view);
            PagerIndicatorOptions sizeOptions =
                    sizeIndicator == null ? null : sizeIndicator.getMIndicatorOptions();
            if (sizeOptions != null) {
                sizeOptions.setPageSize(list.size());
            }
            PageIndicatorView positionIndicator = getView() == null ? null
                    : getView().findViewById(R.id.indicator_view);
            PagerIndicatorOptions positionOptions =
                    positionIndicator == null ? null : positionIndicator.getMIndicatorOptions();
            if (positionOptions != null) {
                positionOptions.setCurrentPosition(0);
            }

            PageIndicatorView indicatorView = getView() == null ? null
                    : getView().findViewById(R.id.indicator_view);
            if (indicatorView != null) {
                indicatorView.notifyDataChanged();
            }
            // Arms the first advance. From then on, onPageSelected re-arms it after each page
            // change.
            if (handler != null) {
                handler.sendEmptyMessageDelayed(MSG_WHAT, 5000); // 5秒后再次发送消息
            }
        } else {
            // With a single item, the indicator is hidden and no advance is scheduled here.
            PageIndicatorView indicator = getView() == null ? null
                    : getView().findViewById(R.id.indicator_view);
            if (indicator != null) {
                indicator.setVisibility(View.GONE);
            }
        }

        // The first item drives the initial text and the close-guide record, matching the start
        // page at index 0. An empty list gives a null item, so saveCloseGuide receives a null id.
        PromoItem item = CollectionsKt.firstOrNull(list);
        Base64Codec.INSTANCE
                .saveCloseGuide(getContext() == null ? CameraApp.Companion.getGlobalContext() : getContext(),
                        item == null ? null : item.getId());


        TextView tvContent = getView() == null ? null : getView().findViewById(R.id.tvContent);
        if (tvContent != null) {
            tvContent.setText(
                    getString(com.mmxjandroid.txcameracts.R.string.aaa,
                            item == null ? null : item.getName()));
        }
        String title = item == null ? "" : item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            TextView tvGiftTitle = getView() == null ? null
                    : getView().findViewById(R.id.tvGiftTitle);
            if (tvGiftTitle != null) {
                tvGiftTitle.setText(item == null ? null : item.getTitle());
            }
        }
        String desc = item == null ? "" : item.getDesc();
        if (!TextUtils.isEmpty(desc)) {
            TextView tvGet = getView() == null ? null : getView().findViewById(R.id.tvGet);
            if (tvGet != null) {
                tvGet.setText(item == null ? null : item.getDesc());
            }
        }
    }


    /**
     * Must be called before onViewCreated runs setupPager, since the adapter keeps the value it
     * had then.
     */
    public final void setOnCloseListener(View.OnClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the flag that onViewCreated set to true, so it stays true only while the dialog
        // exists.
        Base64Codec.INSTANCE.setFlag(false);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Nulling the handler stops any page callback that runs after destruction from scheduling
        // further advances.
        handler = null;

        if (adLoader != null) {
            adLoader.destroy();
        }

        adLoader = null;

        callback = null;
        // Does nothing if onDismiss already unregistered the receiver.
        unregisterHomeReceiver();
    }

    @Override
    public boolean shouldInterceptBack() {
        // Returns false only when Base64Codec reports a VIP user; in every other case it returns
        // true.
        if (Base64Codec.INSTANCE.isVip()) {
            return false;
        }

        return true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops the host's listener once the dialog closes.
        if (onCloseListener != null) {
            onCloseListener = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        unregisterHomeReceiver();
        // Each explicit close path sets hasClicked, so the "outside" event is logged only when the
        // dialog closes in some other way.
        if (!hasClicked) {
            EventTracker.logRecGuide$default("func_rec_guide", "startup", "outside",
                    null, pictureId, null, null, null, null, getSceneTag(),
                    "home_page", null, null, null, null, null, null, 129512, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (isUnavailable()) {
            return;
        }
        LottieAnimationView lottieAnimationView = (JsonAnimationView) (getView() == null ? null
                : getView().findViewById(R.id.lottieView));
        // Objects.equals treats a missing view (null) as not animating. In that case animationView
        // is also null, so nothing plays.
        if (!Objects.equals(lottieAnimationView == null ? null : lottieAnimationView.isAnimating(),
                Boolean.TRUE)) {
            JsonAnimationView animationView = getView() == null ? null
                    : getView().findViewById(R.id.lottieView);
            if (animationView != null) {
                animationView.playAnimation();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        LottieAnimationView lottieAnimationView = (JsonAnimationView) (getView() == null ? null
                : getView().findViewById(R.id.lottieView));
        if (Objects.equals(lottieAnimationView == null ? null : lottieAnimationView.isAnimating(),
                Boolean.FALSE)) {
            JsonAnimationView animationView = getView() == null ? null
                    : getView().findViewById(R.id.lottieView);
            if (animationView != null) {
                animationView.pauseAnimation();
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource that the base class inflates for this dialog.
        return com.mmxjandroid.txcameracts.R.layout.pz;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Back and outside touches cannot close the dialog, so it closes only through its own
            // buttons or a dismiss call.
            dialog2.setCancelable(false);
        }

        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(false);
        }

        Dialog dialog4 = getDialog();
        WindowManager.LayoutParams layoutParams =
                dialog4 == null ? null : dialog4.getWindow() == null ? null
                        : dialog4.getWindow().getAttributes();
        if (layoutParams != null) {
            layoutParams.windowAnimations = org.lorvaria.mediation.ssp.R.style.Animation_Design_BottomSheetDialog;
            // The dialog is the screen width minus 96dp. For example, a 1080px screen at density 3
            // gives 1080 - 288 = 792px.
            layoutParams.width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp(
                    getContext(), 96.0f);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
        }

        Dialog dialog5 = getDialog();
        if (dialog5 != null) {
            Window window2 = dialog5.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Dialog dialog6 = getDialog();
        Window window22 = dialog6 == null ? null : dialog6.getWindow();
        if (window22 != null) {
            // Writes the edited attributes back so the width, gravity and animation take effect on
            // the window.
            window22.setAttributes(layoutParams);
        }

        // Stays true while the dialog is alive; onDestroy resets it.
        Base64Codec.INSTANCE.setFlag(true);

        FrameLayout ivClose = getView() == null ? null : getView().findViewById(R.id.ivClose);
        if (ivClose != null) {
            // The close button is the only path that also invokes callback.
            ivClose.setOnClickListener(this::onCloseClick);
        }
        TextView tvGet = getView() == null ? null : getView().findViewById(R.id.tvGet);
        if (tvGet != null) {
            tvGet.setOnClickListener(this::onGetClick);
        }
        ConstraintLayout clImg = getView() == null ? null : getView().findViewById(R.id.cl_img);
        // The image area and the get button both go through handleGetClick, so both log "button".
        clImg.setOnClickListener(this::onImageClick);

        JsonAnimationView lottieView = getView() == null ? null
                : getView().findViewById(R.id.lottieView);
        if (lottieView != null) {
            // Loads the animation from the raw resource, with its image assets in the "anim" asset
            // folder.
            lottieView.setOnClickListener(v -> onLottieClick(lottieView, v));

            lottieView.setVisibility(View.VISIBLE);
            ((JsonAnimationView) (getView() == null ? null : getView().findViewById(R.id.lottieView)))
                    .setImageAssetsFolder("anim");
            ((JsonAnimationView) (getView() == null ? null : getView().findViewById(R.id.lottieView)))
                    .setAnimation(com.mmxjandroid.txcameracts.R.raw.g);
        }
        // Records the first-page type in Base64Codec when the dialog is shown, falling back to the
        // global context if the fragment has none.
        Base64Codec.INSTANCE.markFirstPage(getContext() == null ? CameraApp.Companion.getGlobalContext() : getContext(), ExitPageType.TYPE_FIRST_PAGE);
        Base64Codec.INSTANCE.showFirstPage(getContext() == null ? CameraApp.Companion.getGlobalContext() : getContext(), ExitPageType.TYPE_FIRST_PAGE);
        // onOutside and onBack both log the "back" label.
        setActionListener(new ActionListener() {
            @Override
            public void onOutside() {
                EventTracker.logRecGuide$default("func_rec_guide",
                        "startup", "back",
                        null, pictureId, null, null, null, null, getSceneTag(),
                        "home_page", null, null, null, null, null, null, 129512, null);

            }

            @Override
            public void onBack() {
                EventTracker.logRecGuide$default("func_rec_guide",
                        "startup", "back",
                        null, pictureId, null, null, null, null, getSceneTag(),
                        "home_page", null, null, null, null, null, null, 129512, null);

            }
        });
        FrameLayout aView = getView() == null ? null : getView().findViewById(R.id.ad_view_layout);
        if (aView != null) {
            // With no ad the slot is hidden. Otherwise its size is derived from cl_img.
            if (isDismissedByAd) {
                aView.setVisibility(View.GONE);
            } else {
                ConstraintLayout imageLayout = getView() == null ? null
                        : getView().findViewById(R.id.cl_img);
                if (imageLayout != null) {
                    // Posted so that cl_img has been laid out and getWidth() returns its real
                    // width instead of 0.
                    imageLayout.post(() -> adjustAdLayout(aView));
                }
            }

        }
        PageIndicatorView viewPagerIndicator = getView() == null ? null
                : getView().findViewById(R.id.indicator_view);
        if (viewPagerIndicator != null) {
            // Indicator style: a 4dp gap, two colours, two slider widths of 4dp and 12dp, no
            // indicator gap, and slide mode 4.
            PagerIndicatorOptions indicatorOptions = new PagerIndicatorOptions();
            indicatorOptions.setSliderGap(
                    DimensionUtil.dp(viewPagerIndicator.getContext(), 4f));
            indicatorOptions.setSliderColor(
                    ContextCompat.getColor(viewPagerIndicator.getContext(),
                            com.mmxjandroid.txcameracts.R.color.d6),
                    ContextCompat.getColor(viewPagerIndicator.getContext(),
                            com.mmxjandroid.txcameracts.R.color.dz));

            indicatorOptions.setSliderWidth(
                    DimensionUtil.dp(viewPagerIndicator.getContext(), 4F),
                    DimensionUtil.dp(viewPagerIndicator.getContext(), 12F));
            indicatorOptions.setIndicatorGap(0);
            indicatorOptions.setSlideMode(4);
            viewPagerIndicator.setIndicatorOptions(indicatorOptions);

        }
        // Fills the pager. The current item is then read back so that the start event carries the
        // id of the page first shown.
        setupPager();

        PageAdapter pageAdapter = adapter;
        ViewPager2 vpImg = getView() == null ? null : getView().findViewById(R.id.vp_img);
        // With the endless count, getCurrentItem() can be huge; getItem reduces it modulo the list
        // size.
        PromoItem item =
                pageAdapter == null ? null : pageAdapter.getItem(
                        vpImg == null ? 0 : vpImg.getCurrentItem());
        pictureId = item == null ? null : item.getId();

        String sceneTag = getSceneTag();
        EventTracker.logRecGuideStart$default("func_rec_guide",
                "startup", null, pictureId, null, null,
                null, "home_page", sceneTag, null, null, 1652, null);

        // Watches system-dialog closes to log home and recents presses. It is unregistered in
        // onDismiss or onDestroy.
        homeReceiver = new AppContext2();
        Context context = getContext();
        if (context != null) {
            context.registerReceiver(homeReceiver,
                    new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // The transaction is committed allowing state loss, and any exception is swallowed, so
            // a failed show leaves the dialog unshown instead of crashing.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            // ignored
        }
    }

    public final String getSceneTag() {
        // Used as the scene tag argument of every event.
        return isSceneStore() ? "scene_store" : null;
    }

    public final boolean isSceneStore() {
        // Objects.equals means a null pictureId and a null scene id also count as the scene store.
        return Objects.equals(pictureId, Base64Codec.INSTANCE.getSceneId());
    }

    private void onCloseClick(View view) {
        // Logs the "close" label, dismisses, then runs the host callback.
        EventTracker.logRecGuide$default("func_rec_guide", "startup", "close",
                null, pictureId, null, null, null, null, getSceneTag(),
                "home_page", null, null, null, null, null, null, 129512, null);


        dismissAllowingStateLoss();

        // No other path in this class invokes callback.
        Function0<Unit> callback2 = getCallback();
        if (callback2 != null) {
            callback2.invoke();
        }

        hasClicked = true;
    }

    private void onImageClick(View view) {
        handleGetClick(view);
    }

    /**
     * Same flow as handleGetClick, but it logs "lottie" and falls back to the global context when
     * the Lottie view has none.
     */
    private void onLottieClick(JsonAnimationView lottieView, View view) {
        // Throttle drops rapid repeat taps before anything is opened or logged.
        if (!Throttle.isAllowed()) {
            return;
        }
        ViewPager2 vpImg = getView() == null ? null : getView().findViewById(R.id.vp_img);
        PromoItem item =
                adapter == null ? null : adapter.getItem(
                        vpImg == null ? 0 : vpImg.getCurrentItem());
        String link = item == null ? null : item.getLink();
        // A missing link becomes "", which isSceneLink receives instead of null.
        if (link == null) {
            link = "";
        }
        // Only scene links are opened. Any other link just closes the dialog after notifying the
        // listener and logging.
        if (DeepLinkNavigation2.Companion.isSceneLink(link)) {
            if (lottieView.getContext() != null) {
                DeepLinkNavigation2.Companion.open$default(DeepLinkNavigation2.Companion, link,
                        view.getContext(), null, 4, null);
            }
        }

        if (onCloseListener != null) {
            onCloseListener.onClick(view);
        }
        Base64Codec.INSTANCE
                .saveCloseGuide(
                        lottieView.getContext() == null ? CameraApp.Companion.getGlobalContext() : lottieView.getContext(),
                        item == null ? null : item.getId());
        EventTracker.logRecGuide$default("func_rec_guide", "startup", "lottie",
                null, pictureId, null, null, null, null, getSceneTag(),
                "home_page", null, null, null, null, null, null, 129512, null);

        dismissAllowingStateLoss();
        hasClicked = true;
    }

    private void onGetClick(View view) {
        handleGetClick(view);
    }

    /**
     * Can be called twice safely, because the null check makes the second call do nothing. Both
     * onDismiss and onDestroy call it.
     */
    public final void unregisterHomeReceiver() {
        if (homeReceiver != null) {
            Context context = getContext();
            if (context != null) {
                context.unregisterReceiver(homeReceiver);
            }
            homeReceiver = null;
        }
    }

    /**
     * Shows the ad slot, sizes it from cl_img, then loads a native ad into it.
     */
    private void adjustAdLayout(FrameLayout aView) {
        aView.setVisibility(View.VISIBLE);
        // Fallback width of the screen width minus 96dp, used only when cl_img is not found.
        int contentWidth = DensityUtil.getScreenSize(aView.getContext()).x;
        contentWidth =
                contentWidth - DensityUtil.dp(aView.getContext(), 48f) - DensityUtil.dp(
                        aView.getContext(),
                        48f);
        ConstraintLayout clImg = getView() == null ? null : getView().findViewById(R.id.cl_img);
        int width = clImg == null ? contentWidth : clImg.getWidth();
        // For example, at density 3 with cl_img 900px wide: lottieAdWidth = 900 + 72 = 972.
        int lottieAdWidth = width + DensityUtil.dp(aView.getContext(), 24f);
        // Continuing the example: 972 * 349 / 672 = 504 (integer division), plus 58dp = 174px,
        // gives a height of 678px.
        int height = lottieAdWidth * 349 / 672 + DensityUtil.dp(aView.getContext(), 58f);
        aView.getLayoutParams().width = lottieAdWidth;
        aView.getLayoutParams().height = height;
        AdPresenter adLoader = this.adLoader;
        // A new loader is also stored in the field, so onDestroy's destroy() reaches it.
        if (adLoader == null) {
            adLoader = new AdPresenter(aView.getContext(),
                    94,
                    AdPlacementUtils.getStyle(94),
                    AdPresenter.AdSize.LARGE2, aView);
            this.adLoader = adLoader;
        }
        // Setting the listener again replaces any earlier one. Only an ad click is logged, with
        // the "ad" label.
        adLoader.setAdListener(new AdPresenter.AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClick() {
                EventTracker.logRecGuide$default("func_rec_guide", "startup", "ad",
                        null, pictureId, null, null, null, null, getSceneTag(),
                        "home_page", null, null, null, null, null, null, 129512, null);

            }

            @Override
            public void onAdFailed() {

            }
        });
        // Loads again on every call, including when an existing loader is reused.
        adLoader.load();
    }

    /**
     * Shared by the image and get-button clicks. It opens a scene link from the current page,
     * notifies onCloseListener, records the close guide, logs "button", and dismisses.
     */
    public final void handleGetClick(View view) {
        if (!Throttle.isAllowed()) {
            return;
        }
        ViewPager2 vpImg = getView() == null ? null : getView().findViewById(R.id.vp_img);
        // Resolves the visible page through getItem, which reduces the pager position modulo the
        // list size.
        PromoItem item =
                adapter == null ? null : adapter.getItem(
                        vpImg == null ? 0 : vpImg.getCurrentItem());
        String link = item == null ? null : item.getLink();
        if (link == null) {
            link = "";
        }
        if (DeepLinkNavigation2.Companion.isSceneLink(link)) {
            if (getContext() != null) {
                DeepLinkNavigation2.Companion.open$default(DeepLinkNavigation2.Companion, link,
                        view.getContext(), null, 4, null);
            }
        }

        if (onCloseListener != null) {
            onCloseListener.onClick(view);
        }
        Base64Codec.INSTANCE
                .saveCloseGuide(getContext() == null ? CameraApp.Companion.getGlobalContext() : getContext(),
                        item == null ? null : item.getId());
        // Logs pictureId, the id kept up to date by onPageSelected.
        EventTracker.logRecGuide$default("func_rec_guide", "startup", "button",
                null, pictureId, null, null, null, null, getSceneTag(),
                "home_page", null, null, null, null, null, null, 129512, null);

        dismissAllowingStateLoss();
        // Set after dismissing so that the "outside" log in onDismiss is skipped.
        hasClicked = true;
    }

    public final Function0<Unit> getCallback() {
        return this.callback;
    }

    public final void setCallback(Function0<Unit> callback2) {
        this.callback = callback2;
    }

    public static final class Companion {

        public Companion() {
            super();
        }

        public final AgeReceiver create() {
            // Each call returns a fresh dialog whose ad visibility is decided in its constructor.
            return new AgeReceiver();
        }
    }

    /**
     * An inner class, so it reads the dialog's current pictureId and scene tag when it logs.
     */
    public final class AppContext2 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                String reason = intent.getStringExtra("reason");
                // A broadcast without a reason extra is ignored.
                if (reason == null) {
                    return;
                }

                // Only the "homekey" and "recentapps" reasons are logged, both with the "home"
                // label. Any other reason is ignored.
                if (Objects.equals(reason, "homekey") || Objects.equals(reason,
                        "recentapps")) {
                    EventTracker.logRecGuide$default("func_rec_guide", "startup", "home",
                            null, pictureId, null, null, null, null, getSceneTag(),
                            "home_page", null, null, null, null, null, null, 129512, null);

                }
            }
        }
    }


    /**
     * Holder for one pager page. Its image click repeats the dialog's get flow for the bound item,
     * then runs callback2 to close the dialog.
     */
    public static final class ToastUtil extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        /**
         * Set only by bind, and read by the click handler when it runs.
         */
        public PromoItem model;

        public ToastUtil(@NonNull View view,
                Function0<Unit> callback2,
                View.OnClickListener listener) {
            super(view);

            imageView = view.findViewById(com.mmxjandroid.txcameracts.R.id.a10);
            if (imageView != null) {
                imageView.setOnClickListener(view1 -> {
                    if (!Throttle.isAllowed()) {
                        return;
                    }

                    // A missing link becomes "", so isSceneLink never receives null.
                    String link = model == null ? null : model.getLink();
                    if (link == null) {
                        link = "";
                    }
                    if (DeepLinkNavigation2.Companion.isSceneLink(link)) {
                        DeepLinkNavigation2.Companion.open$default(DeepLinkNavigation2.Companion,
                                link, view1.getContext(), null, 4, null);

                    }

                    if (listener != null) {
                        listener.onClick(view1);
                    }
                    // Uses the global context because the holder has no fragment context of its
                    // own.
                    Base64Codec.INSTANCE.saveCloseGuide(
                            CameraApp.Companion.getGlobalContext(),
                            model == null ? null : model.getId());
                    // Logs the bound item's own id rather than the dialog's pictureId, with ""
                    // when that id is missing.
                    String id = model == null ? null : model.getId();
                    if (id == null) {
                        id = "";
                    }
                    EventTracker.logRecGuide$default("func_rec_guide",
                            "startup", "picture",
                            null, id, null, null, null, null,
                            getSceneTagFor(id),
                            "home_page", null, null, null, null, null, null, 129512, null);


                    // callback2 is the function from setupPager, which sets hasClicked and
                    // dismisses the dialog.
                    if (callback2 != null) {
                        callback2.invoke();
                    }
                });
            }
        }

        public final String getSceneTagFor(String id) {
            // Like isSceneStore, but compares the given id. A null id from the caller has already
            // been turned into "".
            return Objects.equals(id, Base64Codec.INSTANCE.getSceneId()) ? "scene_store"
                    : null;
        }

        public final void bind(PromoItem model) {
            // An item without an image URL returns before model is assigned, and nothing is
            // loaded.
            String imageUrl = model.getImageUrl();
            if (imageUrl == null) {
                return;
            }
            this.model = model;

            ImageView imageView = this.imageView;
            if (imageView == null) {
                return;
            }

            // The suffix match ignores case. WebP and animated-WebP URLs go through Glide with a
            // WebpDrawableTransformation so that animated frames are centre-cropped too.
            if (StringsKt.endsWith(imageUrl, ".gif?format=webp", true)
                    || StringsKt.endsWith(imageUrl, ".webp", true)) {
                // The memory cache is skipped and only the source data is cached on disk.
                RequestBuilder<Drawable> requestBuilder =
                        Glide.with(imageView.getContext())
                                .load(imageUrl)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .optionalTransform(WebpDrawable.class,
                                        new WebpDrawableTransformation(new CenterCrop()));
                requestBuilder
                        .placeholder(com.mmxjandroid.txcameracts.R.drawable.a4i)
                        .error(com.mmxjandroid.txcameracts.R.drawable.a4i)
                        .into(imageView);
            } else {
                // Other URLs go through ImageLoader with full disk caching, using the same
                // placeholder and error drawable.
                ImageLoader.loadImage$default(imageView,
                        imageUrl, com.mmxjandroid.txcameracts.R.drawable.a4i,
                        com.mmxjandroid.txcameracts.R.drawable.a4i,
                        DiskCacheStrategy.ALL,
                        false, false, 96, null);
            }
        }
    }


    /**
     * Endless adapter: every page is a ToastUtil, and each position maps to items[position %
     * size].
     */
    public static final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<PromoItem> items;

        public final Function0<Unit> callback;

        public final View.OnClickListener clickListener;

        public PageAdapter(
                List<PromoItem> items,
                View.OnClickListener clickListener, Function0<Unit> callback) {
            this.items = items;
            this.clickListener = clickListener;
            this.callback = callback;
        }

        @Override
        public int getItemCount() {
            // Integer.MAX_VALUE for two or more items lets the pager scroll without end. One item
            // gives one page, and an empty list gives none.
            return this.items.size() > 1 ? Integer.MAX_VALUE : this.items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Binds only ToastUtil holders, which is the only type onCreateViewHolder creates.
            if (holder instanceof ToastUtil) {
                PromoItem item1 = this.getItem(position);
                ((ToastUtil) holder).bind(item1);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every holder receives the same dismiss callback and close listener that were given
            // to the adapter.
            return new ToastUtil(
                    LayoutInflater.from(parent.getContext())
                            .inflate(com.mmxjandroid.txcameracts.R.layout.tq, parent, false),
                    callback,
                    clickListener);
        }

        public final PromoItem getItem(int pos) {
            // Any pager position folds into the list. For example, 1073741825 with 3 items gives
            // index 2.
            int position = pos % items.size();
            return this.items.get(position);
        }
    }
}
