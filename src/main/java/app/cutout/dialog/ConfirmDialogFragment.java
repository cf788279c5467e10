/*
 * Shows a confirm/cancel dialog on top of BaseDialogFragment. Companion.newInstance stores a
 * title, the content and two button labels as arguments, and onViewCreated binds them to the
 * layout and wires the buttons. Each click passes a throttle, dismisses the dialog and then calls
 * the matching public listener. Below the buttons, a native ad for placement 99 may be shown,
 * sized from the dialog container once it is laid out. It is skipped on low-end devices and when
 * the ad config disables that placement.
 */
package app.cutout.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.api.DeviceChecker;
import app.photo.editor.module.dialog.BaseDialogFragment;
import app.media.DensityUtil;
import app.cache.storage.Throttle;
import app.ads.camera.module.ConfigState;
import app.ad.util.AdPlacementUtils;
import app.ad.util.PickAdConfig;
import ad.flow.nativead.AdPresenter;
import ad.flow.nativead.PromoManager;

public final class ConfirmDialogFragment extends BaseDialogFragment {

  /**
   * Shared factory instance; callers create dialogs through Companion.newInstance.
   */
  public static final Companion Companion = new Companion();

  /**
   * Assigned directly by callers; either may be null. Each one runs after the dialog has been told
   * to dismiss.
   */
  public View.OnClickListener cancelListener;
  public View.OnClickListener confirmListener;
  public final int adPlacement = 99;
  /**
   * Decided once per instance by the initializer below, before any view exists.
   */
  public boolean hideAd;

  /**
   * Optional. When a caller assigns one, showAd uses it instead of building a new presenter.
   */
  public AdPresenter adPresenter;

  {
    hideAd = DeviceChecker.isLowEnd() || !PickAdConfig.getInstance().isEnabledForType(adPlacement);
  }

  @Override public int getLayoutId() {
    return R.layout.pw;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    String title = null;
    // A missing key falls back to an empty string. Without arguments each text stays null, which
    // setText shows as empty.
    if (getArguments() != null) {
      title = getArguments().getString("extra_title", "");
    }
    String content = null;
    if (getArguments() != null) {
      content = getArguments().getString("extra_arg1", "");
    }
    String confirm = null;
    if (getArguments() != null) {
      confirm = getArguments().getString("extra_arg2", "");
    }
    String cancel = null;
    if (getArguments() != null) {
      cancel = getArguments().getString("extra_arg3", "");
    }
    // Each lookup is null-checked, so a layout that lacks one of these views just skips its
    // binding.
    TextView titleView = getView() == null ? null : (TextView) getView().findViewById(R.id.tvTitle);
    if (titleView != null) {
      titleView.setText(title);
    }
    TextView contentView = getView() == null ? null : (TextView) getView().findViewById(R.id.tvContent);
    if (contentView != null) {
      contentView.setText(content);
    }
    TextView confirmView = getView() == null ? null : (TextView) getView().findViewById(R.id.tvConfirm);
    if (confirmView != null) {
      confirmView.setOnClickListener(v-> onConfirmClick(v));
      confirmView.setText(confirm);
    }
    TextView cancelView = getView() == null ? null : (TextView) getView().findViewById(R.id.tvCancel);
    if (cancelView != null) {
      cancelView.setOnClickListener(v-> onCancelClick(v));
      cancelView.setText(cancel);
    }
    FrameLayout adContainer = getView() == null ? null : getView().findViewById(R.id.ad_view_layout);
    if (adContainer != null) {
      if (hideAd) {
        adContainer.setVisibility(View.GONE);
      } else {
        LinearLayout llDialogContainer =
            getView() == null ? null : getView().findViewById(R.id.llContainer);
        if (llDialogContainer != null) {
          // Posting to the container delays the ad until after layout, so showAd reads the
          // container's real width rather than zero.
          llDialogContainer.post(() -> showAd(adContainer));
        }
      }
    }
    // Runs regardless of hideAd, on tablets only.
    if (DeviceChecker.isPad()) {
      PromoManager.showPromo(getActivity(), 110);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }

  private void onConfirmClick(View v) {
    // A click that the throttle rejects is dropped entirely: no dismiss and no listener call.
    if (!Throttle.isAllowed()) return;
    // Dismissal comes first and tolerates state loss, so the listener runs while the dialog is
    // already closing.
    dismissAllowingStateLoss();

    if (confirmListener != null) {
      confirmListener.onClick(v);
    }
  }

  private void onCancelClick(View v) {
    if (!Throttle.isAllowed()) return;
    // Only the cancel path marks ConfigState active; confirm leaves it untouched.
    ConfigState.INSTANCE.setActive(true);
    dismissAllowingStateLoss();

    if (cancelListener != null) {
      cancelListener.onClick(v);
    }
  }

  private void showAd(FrameLayout adLayout) {
    adLayout.setVisibility(View.VISIBLE);
    // Fallback width is the screen width minus 48dp on each side. If 48dp is 144px on a 1080px
    // screen, that gives 1080 - 144 - 144 = 792.
    int width = DensityUtil.getScreenSize(adLayout.getContext()).x - DensityUtil.dpToPx(adLayout.getContext(), 48f) - DensityUtil.dpToPx(adLayout.getContext(), 48f);
    LinearLayout llContainer = getView() == null  ? null : getView().findViewById(R.id.llContainer);
    if (llContainer != null) {
      // Replaces the fallback whenever the container exists. Because this runs from a post, the
      // width is the laid-out one.
      width = llContainer.getWidth();
    }

    int adWidth = width + DensityUtil.dpToPx(adLayout.getContext(), 24f);
    // Keeps a 672:349 shape for the media area, then adds 58dp. For adWidth 816, integer math
    // gives 816 * 349 / 672 = 423 before the 58dp is added.
    int adHeight = (int) (adWidth * 349 / 672) + DensityUtil.dpToPx(adLayout.getContext(), 58f);

    adLayout.getLayoutParams().width = adWidth;
    adLayout.getLayoutParams().height = adHeight;

    // Without an assigned presenter, a new one is built for placement 99 with the placement's
    // style and the LARGE2 size, bound to the ad layout.
    AdPresenter presenter = adPresenter != null
        ? adPresenter
        : new AdPresenter(adLayout.getContext(), adPlacement, AdPlacementUtils.getStyle(adPlacement), AdPresenter.AdSize.LARGE2, adLayout);
    presenter.show();
  }

  public void setCancelListener(View.OnClickListener listener) {
    this.cancelListener = listener;
  }

  public static final class Companion {
    public Companion() {}

    public ConfirmDialogFragment newInstance(String title, String content, String confirm, String cancel) {
      ConfirmDialogFragment fragment = new ConfirmDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putString("extra_title", title);
      bundle.putString("extra_arg1", content);
      bundle.putString("extra_arg2", confirm);
      bundle.putString("extra_arg3", cancel);
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
