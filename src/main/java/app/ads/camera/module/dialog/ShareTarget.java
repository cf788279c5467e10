/*
 * Shows a promo dialog with an auto-advancing image pager, a Lottie animation, close, cancel and
 * confirm controls, and an optional native ad. onViewCreated wires the views and calls setupPager,
 * which builds a PageAdapter from the pages Base64Codec returns and starts a loop: every 5 s the
 * main-looper handler advances the pager, and each page selection refreshes source, title, button
 * and indicator and schedules the next advance. The confirm and Lottie clicks open the current
 * item's deep link when SharedDeepLinkHandler accepts it, pass its path to Base64Codec.loadImage
 * and log an event keyed by source and scene key. Base64Codec's showing flag is set true in
 * onViewCreated and false in onDestroy, which also stops the handler and destroys the ad
 * presenter.
 */
package app.ads.camera.module.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.filter.camera.lite.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;

import app.widget.JsonAnimationView;
import app.widget.PageIndicatorView;

import app.ads.camera.api.DeviceChecker;
import app.media.DensityUtil;
import app.ads.camera.module.PackageResolver;
import ad.flow.nativead.AdPresenter;
import app.ad.util.AdPlacementUtils;
import app.ad.util.PickAdConfig;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.core.common.feature.deeplink.SharedDeepLinkHandler;
import app.cache.storage.Base64Codec;
import app.cache.storage.DimensionUtil;
import app.cache.storage.PromoItem;
import app.photo.camera.ui.widget.indicator.option.PagerIndicatorOptions;

import app.cutout.dialog.AgeParser.PageAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareTarget extends BaseDialogFragment {

  /**
   * Its only factory, create, returns a fresh instance with no arguments.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Used only by the cancel button, which calls it once and then clears it.
   */
  public View.OnClickListener closeListener;
  // auto-advances the image pager by one page
  public Handler handler =
      new Handler(Looper.getMainLooper()) {
        // Message 10001 moves the pager one item forward. The pager is looked up from the current
        // view each time, so nothing happens once the view is gone. The handler never reposts
        // itself: the next 10001 is sent by onPageSelected after the move takes effect.
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          if (msg.what == 10001) {
            ViewPager2 vpImg;
            View view = getView();
            if (view == null) {
              vpImg = null;
            } else {
              vpImg = view.findViewById(R.id.vp_img);
            }
            int index = 0;
            if (vpImg != null) {
              index = vpImg.getCurrentItem();
            }
            index = index + 1;
            View rootView = getView();
            ViewPager2 rootVpImg =
                rootView == null ? null : rootView.findViewById(R.id.vp_img);
            if (rootVpImg != null) {
              rootVpImg.setCurrentItem(index);
            }
          }
        }
      };
  /**
   * Fixed at construction: the ad container is hidden on low-memory devices or when the
   * placeholder for placement 97 is disabled.
   */
  public boolean hideAd = DeviceChecker.isLowMemory() ||
      !PickAdConfig.get().isNativePlaceHolderEnabled(97);
  /**
   * Stays null until setupPager finds a context and a page list. The click handlers then resolve
   * no item and fall back to an empty deep link and a null path.
   */
  public PageAdapter adapter;
  /**
   * Created lazily by setupAdLayout, reused on later calls, and destroyed and cleared in
   * onDestroy.
   */
  public AdPresenter adLoader;
  /**
   * Path of the page on screen, set in onViewCreated and on every page selection. It is reported
   * with each event and compared with the store key to derive the scene key.
   */
  public String source;

  /**
   * Dismisses first, then resolves the item from the current pager position, or position 0 when
   * the pager is not found. A null item or link leaves the deep link as "", and canOpen decides
   * whether it is followed. The event label "button" separates this path from the close, lottie,
   * exit and back events.
   */
  public static final void onConfirmClick(ShareTarget dialog, View v) {
    dialog.dismissAllowingStateLoss();
    String deepLink = "";
    PageAdapter adapter = dialog.adapter;
    PromoItem layoutRes;
    if (adapter == null) {
      layoutRes = null;
    } else {
      View rootView = dialog.getView();
      ViewPager2 rootVpImg =
          rootView == null ? null : rootView.findViewById(R.id.vp_img);
      layoutRes = adapter.getItem(
          rootVpImg == null ? 0 : rootVpImg.getCurrentItem());
    }
    if (layoutRes != null) {
      String link = layoutRes.getDeepLink();
      if (link != null) {
        deepLink = link;
      }
    }
    // Both checks must pass. The link is then opened with the clicked view's context, not the
    // dialog's.
    if (SharedDeepLinkHandler.INSTANCE.canOpen(deepLink)
        && dialog.getContext() != null) {
      SharedDeepLinkHandler.Companion companion = SharedDeepLinkHandler.INSTANCE;
      SharedDeepLinkHandler.Companion.openDeepLink$default(companion, deepLink,
          v.getContext(), null, 4, null);
    }

    Base64Codec instance = Base64Codec.INSTANCE;
    Context context = dialog.getContext();
    if (context == null) {
      // Falls back to the application context, so loadImage is still called when the fragment has
      // no context.
      context = CameraApp.Companion.getGlobalContext();
    }
    instance.loadImage(context, (layoutRes == null
        ? null : layoutRes.getPath()));

    EventTrackerKt.logEventDetailed("func_rec_guide", "back", "button",
        null, dialog.source, null,
        null, null, null,
        dialog.getSceneKey(), "home_page", null,
        null, null, null, null,
        null, 129512, null);
  }

  public static final void setSource(ShareTarget dialog, String value) {
    dialog.source = value;
  }

  /**
   * Sizes the ad container from the image block. Its width is cl_img's width plus 24 dp, or the
   * screen width minus 96 dp when cl_img is missing. Its height is width × 349 / 672 plus 58 dp.
   * Example at density 3 with a 900 px image block: width 900 + 72 = 972, height 339228 / 672 =
   * 504 (truncated) + 174 = 678.
   */
  public static final void setupAdLayout(FrameLayout layout,
      ShareTarget dialog) {
    layout.setVisibility(View.VISIBLE);

    int maxWidth = DensityUtil.getScreenSize(layout.getContext()).x
        - DensityUtil.dp(layout.getContext(),
        48.0F)
        - DensityUtil.dp(layout.getContext(),
        48.0F);

    View root = dialog.getView();
    ConstraintLayout imgLayout =
        root == null ? null : root.findViewById(R.id.cl_img);

    int newWidth = (imgLayout == null
        ? maxWidth : imgLayout.getWidth())
        + DensityUtil.dp(layout.getContext(), 24.0F);
    int newHeight = newWidth * 349 / 672
        + DensityUtil.dp(layout.getContext(),
        58.0F);

    layout.getLayoutParams().width = newWidth;
    layout.getLayoutParams().height = newHeight;

    // Reusing the stored presenter keeps a second call from creating another ad loader; load runs
    // on every call.
    AdPresenter adLoader = dialog.adLoader;
    if (adLoader == null) {
      adLoader = new AdPresenter(layout.getContext(),
          97,
          AdPlacementUtils.getPlacement(97),
          AdPresenter.AdSize.LARGE2, layout);
      dialog.adLoader = adLoader;
    }
    adLoader.load();
  }

  /**
   * Unlike confirm and Lottie, this only dismisses and logs "close". No deep link is opened and no
   * image is loaded.
   */
  public static final void onCloseClick(ShareTarget dialog, View v) {
    dialog.dismissAllowingStateLoss();

    EventTrackerKt.logEventDetailed("func_rec_guide", "back", "close",
        null, dialog.source, null, null,
        null, null, dialog.getSceneKey(),
        "home_page", null, null,
        null, null, null, null,
        129512, null);
  }

  /**
   * Follows the same path as onConfirmClick: dismiss, resolve the current item, open its deep link
   * if accepted, load its image. It differs only in logging the label "lottie".
   */
  public static final void onLottieClick(ShareTarget dialog, View v) {
    dialog.dismissAllowingStateLoss();

    PageAdapter adapter = dialog.adapter;
    PromoItem layoutRes;
    if (adapter == null) {
      layoutRes = null;
    } else {
      View rootView = dialog.getView();
      ViewPager2 rootVpImg =
          rootView == null ? null : rootView.findViewById(R.id.vp_img);
      layoutRes = adapter.getItem(
          rootVpImg == null ? 0 : rootVpImg.getCurrentItem());
    }
    String deepLink = "";
    if (layoutRes != null) {
      String link = layoutRes.getDeepLink();
      if (link != null) {
        deepLink = link;
      }
    }
    if (SharedDeepLinkHandler.INSTANCE.canOpen(deepLink)
        && dialog.getContext() != null) {
      SharedDeepLinkHandler.Companion companion = SharedDeepLinkHandler.INSTANCE;
      SharedDeepLinkHandler.Companion.openDeepLink$default(companion, deepLink,
          v.getContext(), null, 4, null);
    }

    Base64Codec instance = Base64Codec.INSTANCE;
    Context context = dialog.getContext();
    if (context == null) {
      context = CameraApp.Companion.getGlobalContext();
    }
    instance.loadImage(context, (layoutRes == null
        ? null : layoutRes.getPath()));

    EventTrackerKt.logEventDetailed("func_rec_guide", "back", "lottie",
        null, dialog.source, null,
        null, null, null,
        dialog.getSceneKey(), "home_page", null,
        null, null, null, null,
        null, 129512, null);
  }

  /**
   * Forwards the click to closeListener, then clears it so the same listener cannot fire twice.
   * Logs "exit".
   */
  public static final void onCancelClick(ShareTarget dialog, View v) {
    dialog.dismissAllowingStateLoss();
    View.OnClickListener listener = dialog.closeListener;
    if (listener != null) {
      listener.onClick(v);
    }
    dialog.closeListener = null;

    EventTrackerKt.logEventDetailed("func_rec_guide", "back", "exit",
        null, dialog.source, null, null,
        null, null, dialog.getSceneKey(),
        "home_page", null, null,
        null, null, null, null,
        129512, null);
  }

  /**
   * Static accessors used by the anonymous page callback to reach this instance's state.
   */
  public static final String sceneKeyOf(ShareTarget dialog) {
    return dialog.getSceneKey();
  }

  public static final Handler getHandler(ShareTarget dialog) {
    return dialog.handler;
  }

  public static final String getSource(ShareTarget dialog) {
    return dialog.source;
  }

  public static final PageAdapter getAdapter(ShareTarget dialog) {
    return dialog.adapter;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    Base64Codec.INSTANCE.setShowing(false);
    Handler handler = this.handler;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    this.handler = null;
    AdPresenter adLoader = this.adLoader;
    if (adLoader != null) {
      adLoader.destroy();
    }
    this.adLoader = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (isDismissing()) return;

    View view = getView();
    JsonAnimationView lottieView =
        view == null ? null : view.findViewById(R.id.lottieView);
    if (!Intrinsics.areEqual(
        lottieView == null ? null : lottieView.isAnimating(),
        Boolean.TRUE)) {
      View rootView = getView();
      JsonAnimationView rootLottie =
          rootView == null ? null : rootView.findViewById(R.id.lottieView);
      if (rootLottie != null) {
        rootLottie.playAnimation();
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    View view = getView();
    JsonAnimationView lottieView =
        view == null ? null : view.findViewById(R.id.lottieView);
    if (Intrinsics.areEqual(
        lottieView == null ? null : lottieView.isAnimating(),
        Boolean.FALSE)) {
      View rootView = getView();
      JsonAnimationView rootLottie =
          rootView == null ? null : rootView.findViewById(R.id.lottieView);
      if (rootLottie != null) {
        rootLottie.pauseAnimation();
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Base64Codec.INSTANCE.setShowing(true);

    View rootView = getView();
    FrameLayout ivCloseLayout =
        rootView == null ? null : rootView.findViewById(R.id.ivClose);
    if (ivCloseLayout != null) {
      ivCloseLayout.setOnClickListener(
          v -> onCloseClick(this, v));
    }

    View rootViewA = getView();
    JsonAnimationView lottieView =
        rootViewA == null ? null : rootViewA.findViewById(R.id.lottieView);
    if (lottieView != null) {
      lottieView.setVisibility(View.VISIBLE);
      lottieView.setImageAssetsFolder("anim");
      lottieView.setAnimation(com.mmxjandroid.txcameracts.R.raw.g);
      lottieView.setOnClickListener(
          v -> onLottieClick(this, v));
    }

    // The content text is swapped for an alternate string only when the PICKU package is not
    // installed; otherwise the layout's text stays.
    if (!PackageResolver.isInstalled(PackageResolver.AppPackage.PICKU)) {

      View rootViewB = getView();
      TextView tvContent =
          rootViewB == null ? null : rootViewB.findViewById(R.id.tvContent);
      if (tvContent != null) {
        tvContent.setText(getString(com.mmxjandroid.txcameracts.R.string.sb));
      }
    }

    View rootViewC = getView();
    TextView tvCancel =
        rootViewC == null ? null : rootViewC.findViewById(R.id.tvCancel);
    if (tvCancel != null) {
      tvCancel.setVisibility(View.VISIBLE);
      tvCancel.setOnClickListener(
          v -> onCancelClick(this, v));
    }

    View rootViewD = getView();
    TextView tvConfirm =
        rootViewD == null ? null : rootViewD.findViewById(R.id.tvConfirm);
    if (tvConfirm != null) {
      tvConfirm.setOnClickListener(
          v -> onConfirmClick(this, v));
    }

    setActionListener(
        new BaseDialogFragment.ActionListener() {
          @Override
          public void onDismiss() {
            // source is read when the dismiss happens, so the event reports the page shown at that
            // moment.
            EventTrackerKt.logEventDetailed("func_rec_guide", "back",
                "back", null, source,
                null, null, null,
                null, sceneKeyOf(ShareTarget.this),
                "home_page", null, null,
                null, null, null, null,
                129512, null);
          }

          @Override
          public void onCancel() {
            BaseDialogFragment.ActionListener.DefaultImpls.onCancel(this);
          }
        });

    View rootViewE = getView();
    FrameLayout adContainer =
        rootViewE == null ? null : rootViewE.findViewById(R.id.ad_view_layout);
    if (adContainer != null) {
      if (hideAd) {
        adContainer.setVisibility(View.GONE);
      } else {
        View rootViewF = getView();
        ConstraintLayout imgLayout =
            rootViewF == null ? null : rootViewF.findViewById(R.id.cl_img);
        if (imgLayout != null) {
          // Posting defers sizing until cl_img has been laid out, so setupAdLayout reads its
          // measured width rather than 0.
          imgLayout.post(
              () -> setupAdLayout(adContainer, this));
        }
      }
    }

    View rootViewG = getView();
    PageIndicatorView indicatorView =
        rootViewG == null ? null : rootViewG.findViewById(R.id.indicator_view);
    if (indicatorView != null) {
      // Indicator dots use a 4 dp radius, two colours and sizes of 4 dp and 12 dp, and start at
      // position 0.
      PagerIndicatorOptions option = new PagerIndicatorOptions();
      option.setRadius(DimensionUtil.dp(
          indicatorView.getContext(), 4F));
      option.setColors(ContextCompat.getColor(
              indicatorView.getContext(), com.mmxjandroid.txcameracts.R.color.d6),
          ContextCompat.getColor(
              indicatorView.getContext(), com.mmxjandroid.txcameracts.R.color.dz));
      option.setSize(DimensionUtil.dp(
          indicatorView.getContext(), 4F),
          DimensionUtil.dp(
              indicatorView.getContext(), 12F));
      option.setCurrentPosition(0);
      option.setSlideMode(4);
      indicatorView.setIndicatorOptions(option);
    }

    setupPager();

    PromoItem item;
    if (adapter == null) {
      item = null;
    } else {
      View rootViewH = getView();
      ViewPager2 vpImg =
          rootViewH == null ? null : rootViewH.findViewById(R.id.vp_img);
      item = adapter.getItem(vpImg != null ? vpImg.getCurrentItem() : 0);
    }
    // Null when setupPager returned early and no adapter exists.
    source = item == null ? null : item.getPath();

    // Logs the dialog being shown, with the initial page's path as source.
    EventTrackerKt.logEventFull("func_rec_guide", "back",
        null, source, null, null,
        null, "home_page", getSceneKey(),
        null, null, 1652, null);
  }

  @Override
  public int getLayoutRes() {
    return com.mmxjandroid.txcameracts.R.layout.pr;
  }

  /**
   * commitAllowingStateLoss lets the dialog be added even after the host's state has been saved.
   */
  @Override
  public void show(FragmentManager fm, String tag) {
    try {
      fm.beginTransaction().add(this, tag)
          .commitAllowingStateLoss();
    } catch (Exception ex) {
    }
  }

  /**
   * True only when source equals Base64Codec's store key, compared with Intrinsics.areEqual.
   */
  public final boolean isSceneStore() {
    return Intrinsics.areEqual(source,
        Base64Codec.INSTANCE.getStoreKey());
  }

  /**
   * Passed to every event; it is "scene_store" for the store source and null otherwise.
   */
  public final String getSceneKey() {
    return isSceneStore() ?
        "scene_store" : null;
  }

  public final void setCloseListener(View.OnClickListener listener) {
    this.closeListener = listener;
  }

  /**
   * Back navigation is allowed only while Base64Codec reports not loaded.
   */
  @Override
  public boolean isBackEnabled() {
    return !Base64Codec.INSTANCE.isLoaded();
  }

  /**
   * Returns without an adapter when there is no context or getPages returns null. Otherwise it
   * binds the pager, sets up the indicator and the first 5 s advance, and shows the first item's
   * image, title and button.
   */
  public final void setupPager() {
    Context activity = getContext();
    if (activity == null) return;
    List<PromoItem> layoutResList =
        Base64Codec.INSTANCE.getPages(activity);
    if (layoutResList == null) return;

    // closes the dialog when the adapter asks for it
    final class DismissAction extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        invokeDismiss();
        return Unit.INSTANCE;
      }

      public final void invokeDismiss() {
        dismissAllowingStateLoss();
      }

      public DismissAction() {
        super(0);
      }
    }

    adapter = new PageAdapter(layoutResList,
        null, new DismissAction());

    View view = getView();
    ViewPager2 pagerView =
        view == null ? null : view.findViewById(R.id.vp_img);
    if (pagerView != null) {
      pagerView.setAdapter(adapter);
      // start in the middle of the virtual range, aligned to the first item
      int initialPosition =
          layoutResList.size() > 1 ? 1073741823 - (1073741823
              % layoutResList.size())
              : 0;
      // Jumps directly to the start position without a scroll animation.
      pagerView.setCurrentItem(initialPosition, false);
      pagerView.registerOnPageChangeCallback(
          new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
              super.onPageSelected(position);
              Handler rootHandler = getHandler(ShareTarget.this);
              if (rootHandler != null) {
                rootHandler.removeMessages(10001);
              }
              PageAdapter pageAdapter = getAdapter(ShareTarget.this);
              PromoItem rootItem =
                  pageAdapter == null ? null
                      :
                      pageAdapter.getItem(position);
              setSource(ShareTarget.this, rootItem == null
                  ? null : rootItem.getPath());

              // A null or empty title leaves the current text in place instead of blanking it.
              String title = rootItem == null ? ""
                  : rootItem.getTitle();
              if (title == null) {
                title = "";
              }
              if (!TextUtils.isEmpty(title)) {
                View rootView = getView();
                TextView tvTitle =
                    rootView == null ? null : rootView.findViewById(R.id.tvTitle);
                if (tvTitle != null) {
                  tvTitle.setText(rootItem == null
                      ? null : rootItem.getTitle());
                }
              }

              String button = rootItem == null ? ""
                  : rootItem.getButton();
              if (button == null) {
                button = "";
              }
              if (!TextUtils.isEmpty(button)) {
                View rootView = getView();
                TextView tvConfirm =
                    rootView == null ? null : rootView.findViewById(R.id.tvConfirm);
                if (tvConfirm != null) {
                  tvConfirm.setText(rootItem == null
                      ? null : rootItem.getButton());
                }
              }

              View rootView = getView();
              PageIndicatorView rootIndicator =
                  rootView == null ? null : rootView.findViewById(R.id.indicator_view);
              if (rootIndicator != null) {
                // Maps the large virtual position back to an item index, e.g. 1073741821 % 4 = 1.
                rootIndicator.onPageSelected(
                    position % layoutResList.size());
              }

              Handler handler = getHandler(ShareTarget.this);
              if (handler != null) {
                // Schedules the next advance; together with handleMessage this forms the carousel
                // loop, which ends when onDestroy clears the handler.
                handler.sendEmptyMessageDelayed(10001, 5000L);
              }
            }
          });
    }

    View rootViewB = getView();
    PageIndicatorView indicatorViewA =
        rootViewB == null ? null : rootViewB.findViewById(R.id.indicator_view);
    // The indicator and auto-advance are enabled only for two or more items. The page count and
    // index 0 are set, the view refreshed, and the first advance scheduled for 5 s.
    if (layoutResList.size() > 1) {
      if (indicatorViewA != null) {
        indicatorViewA.setVisibility(View.VISIBLE);
      }

      View rootViewA = getView();
      PageIndicatorView view1 =
          rootViewA == null ? null : rootViewA.findViewById(R.id.indicator_view);
      PagerIndicatorOptions option =
          view1 == null ? null : view1.getMIndicatorOptions();
      if (option != null) {
        option.setPageSize(layoutResList.size());
      }
      View rootView = getView();
      PageIndicatorView view1B =
          rootView == null ? null : rootView.findViewById(R.id.indicator_view);
      PagerIndicatorOptions option1 =
          view1B == null ? null : view1B.getMIndicatorOptions();
      if (option1 != null) {
        option1.setIndex(0);
      }

      View rootViewB1 = getView();
      PageIndicatorView view2 =
          rootViewB1 == null ? null : rootViewB1.findViewById(R.id.indicator_view);
      if (view2 != null) {
        view2.refresh();
      }

      Handler handler = this.handler;
      if (handler != null) {
        handler.sendEmptyMessageDelayed(10001, 5000L);
      }
    } else {
      if (indicatorViewA != null) {
        indicatorViewA.setVisibility(View.GONE);
      }
    }

    // The start position maps to index 0, and the page callback is registered only after that
    // initial positioning. The first item's image, title and button are therefore applied here
    // directly.
    PromoItem firstItem =
        (PromoItem) CollectionsKt.firstOrNull(layoutResList);
    Base64Codec instance = Base64Codec.INSTANCE;
    Context context = getContext();
    if (context == null) {
      context = CameraApp.Companion.getGlobalContext();
    }
    instance.loadImage(context, firstItem == null
        ? null : firstItem.getPath());

    String firstTitle =
        firstItem == null ? "" : firstItem.getTitle();
    if (firstTitle == null) firstTitle = "";
    // Null or empty values keep the layout's default title and button text.
    if (!TextUtils.isEmpty(firstTitle)) {
      View rootViewC = getView();
      TextView tvTitle =
          rootViewC == null ? null : rootViewC.findViewById(R.id.tvTitle);
      if (tvTitle != null) {
        tvTitle.setText(firstItem == null ? null
            : firstItem.getTitle());
      }
    }

    String firstButton =
        firstItem == null ? "" : firstItem.getButton();
    if (firstButton == null) firstButton = "";
    if (!TextUtils.isEmpty(firstButton)) {
      View rootViewD = getView();
      TextView tvConfirm =
          rootViewD == null ? null : rootViewD.findViewById(R.id.tvConfirm);
      if (tvConfirm != null) {
        tvConfirm.setText(
            firstItem == null ? null : firstItem.getButton());
      }
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    public final ShareTarget create() {
      return new ShareTarget();
    }
  }
}
