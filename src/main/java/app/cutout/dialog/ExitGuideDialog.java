/*
 * Shows a dialog that offers recommended promo items in a looping pager and opens the chosen
 * item's deep link. onCreateView sets up the window and inflates the layout, and onViewCreated
 * wires the clicks, records the visit, starts the countdown or the auto-scroll and loads the
 * native ad. All timing runs through mHandler: message 1000 is a one-second countdown that ends in
 * confirmAndExit, and message 1001 moves the pager on when no countdown is set. Each exit path
 * clears the handler's queue before or while it dismisses. onStop and onStart pause and resume the
 * countdown through the static mIsTimerPaused flag.
 */
package app.cutout.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import app.ads.camera.module.AnimationDefaults;
import app.cache.storage.Base64Codec;
import app.cache.storage.ExitPageType;
import app.cache.storage.PromoItem;
import app.core.common.feature.deeplink.SharedDeepLinkHandler;
import app.core.common.cutout.dialog.StyleNameMapper;
import app.cutout.camera.module.dialog.BaseDialogFragment;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.photo.camera.ui.widget.indicator.option.PagerIndicatorOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Build it with Companion.newInstance so that the "key_type" argument is set; getExitType and
 * getAdPosition both read it and treat a missing bundle as 0.
 */
public final class ExitGuideDialog extends BaseDialogFragment {

	/**
	 * Static, so one flag is shared by every instance. onStop sets it when it pauses a running
	 * countdown, and onStart clears it after it reschedules the tick.
	 */
	public static boolean mIsTimerPaused;
	public static final Companion Companion = new Companion(null);
	/**
	 * Holds the text shown on the experience button; onViewCreated fills it from a string
	 * resource.
	 */
	public String mJumpText = "";
	/**
	 * Set by setupPager. It stays null when there is no context or no recommend list, and every
	 * reader checks for that.
	 */
	public AgeParser.PageAdapter mPageAdapter;
	/**
	 * Run as onCancel from the item click, the dismiss button, the back key and a handled confirm.
	 * onDestroy and onDestroyView set it back to null.
	 */
	public StyleNameMapper mCancelCallback;
	/**
	 * Countdown left, in milliseconds. It starts at countTimeMs * 1000 and loses 1000 on each 1000
	 * message; 0 or less means no countdown is running.
	 */
	public long mRemainingMillis;
	/**
	 * Runs on the main looper, so its messages touch views safely. It reads views through
	 * getView() each time and skips any view that is gone.
	 */
	public Handler mHandler = new Handler(Looper.getMainLooper()) {
		@SuppressLint("SetTextI18n")
		@Override
		public void handleMessage(Message msg) {
			Intrinsics.checkNotNullParameter(msg, "msg");
			super.handleMessage(msg);
			switch (msg.what) {
				// countdown tick; jumps automatically when the time is up
				case 1000:
					// Example: countTimeMs 3 gives 3000, then 2000 and 1000 shown as "2s" and
					// "1s"; the third tick reaches 0 and exits.
					mRemainingMillis = mRemainingMillis - 1000;
					if (mRemainingMillis <= 0) {
						// When time is up, the exit runs as if the experience button were tapped.
						// If that view cannot be found, nothing happens and no further tick is
						// queued.
						final LinearLayout v = getView() == null ? null : getView().findViewById(R.id.llExperience);
						if (v instanceof LinearLayout) {
							confirmAndExit(v);
						}
					} else {
						final TextView tvTime = getView() == null ? null : getView().findViewById(R.id.tvTime);
						if (tvTime instanceof TextView) {
							tvTime.setText((mRemainingMillis / 1000) + "s");
						}
						// Each tick queues the next one, so only one 1000 message is pending at a
						// time.
						sendEmptyMessageDelayed(1000, 1000);
					}
					break;
				// auto-scroll to the next page
				case 1001:
					final ViewPager2 viewPager2 = getView() == null ? null : getView().findViewById(R.id.vp_img);
					// With no pager this moves to item 1; setCurrentItem then does nothing because
					// vp_img is also missing.
					int position = viewPager2 == null ? 0 : viewPager2.getCurrentItem();
					position++;
					final ViewPager2 vp_img = getView() == null ? null : getView().findViewById(R.id.vp_img);
					if (vp_img instanceof ViewPager2) {
						// The move fires onPageSelected, which queues the next 1001 again, so the
						// scroll repeats every 5 seconds.
						vp_img.setCurrentItem(position);
					}
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Called with the clicked view, but only from confirmAndExit and only when the link can be
	 * handled.
	 */
	public View.OnClickListener mConfirmListener;
	/**
	 * Created lazily inside the posted layout task, then shown. Both destroy callbacks call
	 * destroy on it and set it to null.
	 */
	public AdPresenter mAdLoader;
	public String mCurrentSceneId;
	/**
	 * Countdown length in seconds, read once when the instance is built. 0 or less hides the timer
	 * and turns on auto-scroll.
	 */
	public final int countTimeMs = AnimationDefaults.getRetryCount();

	/**
	 * Computed the first time it is read and cached after that, so the type stays fixed even if
	 * the arguments change later.
	 */
	public final Lazy mExitPageType = LazyKt.lazy(new Function0<ExitPageType>() {
		@Override
		public ExitPageType invoke() {
			final Bundle arguments = getArguments();
			// "key_type" 0, or no arguments at all, gives the cutout type; any other value gives
			// the grow-old type.
			return (arguments == null ? 0 : arguments.getInt("key_type")) == 0 ? ExitPageType.TYPE_EXIT_CUTOUT : ExitPageType.TYPE_EXIT_GROW_OLD;
		}
	});

	/**
	 * Needs the view from onCreateView. If that returned null, this callback is not reached and no
	 * timer, ad or pager is set up.
	 */
	@Override
	@SuppressLint("SetTextI18n")
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		final FrameLayout ivClose = getView() == null ? null : getView().findViewById(R.id.ivClose);
		if (ivClose instanceof FrameLayout) {
			ivClose.setOnClickListener(v -> {
				onCloseClick(v);
			});
		}

		// The content text changes only when the check on the listed package fails; otherwise the
		// layout's own text stays.
		if (!PackageResolver.isAllInstalled(new PackageResolver.AppPackage[]{PackageResolver.AppPackage.PICKU})) {
			final TextView textView = getView() == null ? null : getView().findViewById(R.id.tvContent);
			if (textView instanceof TextView) {
				textView.setText(getString(com.mmxjandroid.txcameracts.R.string.sc));
			}
		}

		final LinearLayout llExperience = getView() == null ? null : getView().findViewById(R.id.llExperience);
		if (llExperience instanceof LinearLayout) {
			llExperience.setOnClickListener(v -> {
				onExperienceClick(v);
			});
		}
		final JsonAnimationView lottieAnimationView = getView() == null ? null : getView().findViewById(R.id.lottieView);
		if (lottieAnimationView instanceof JsonAnimationView) {
			lottieAnimationView.setVisibility(View.VISIBLE);
			lottieAnimationView.setImageAssetsFolder("anim");
			lottieAnimationView.setAnimation(com.mmxjandroid.txcameracts.R.raw.g);
			lottieAnimationView.setOnClickListener(v -> {
				onLottieClick(v);
			});
		}
		final TextView tvCancel = getView() == null ? null : getView().findViewById(R.id.tvCancel);
		if (tvCancel instanceof TextView) {
			tvCancel.setOnClickListener(v -> {
				onDismissClick(v);
			});
		}
		final String str = getString(com.mmxjandroid.txcameracts.R.string.a0e);
		Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.jump_now)");
		mJumpText = str;
		final TextView tvExperience = getView() == null ? null : getView().findViewById(R.id.tvExperience);
		if (tvExperience instanceof TextView) {
			tvExperience.setText(mJumpText);
		}

		Context context = getContext();
		if (context == null) {
			context = CameraApp.Companion.getGlobalContext();
		}
		Intrinsics.checkNotNullExpressionValue(context, "context ?: CameraApp.getGlobalContext()");
		// These three calls record the visit for the current exit type. Each one falls back to the
		// application context when the fragment has no context.
		Base64Codec.INSTANCE.updateLastDate(context, getExitType());

		context = getContext();
		if (context == null) {
			context = CameraApp.Companion.getGlobalContext();
		}
		Intrinsics.checkNotNullExpressionValue(context, "context ?: CameraApp.getGlobalContext()");
		Base64Codec.INSTANCE.incrementCount(context, getExitType());

		context = getContext();
		if (context == null) {
			context = CameraApp.Companion.getGlobalContext();
		}
		Intrinsics.checkNotNullExpressionValue(context, "context ?: CameraApp.getGlobalContext()");
		// mCurrentSceneId is passed here before setupPager and the lines below assign it.
		Base64Codec.INSTANCE.addRecommendId(context, mCurrentSceneId);

		// Example: countTimeMs 5 sets 5000 ms, shows "5s" and queues the first tick for one second
		// later.
		if (countTimeMs > 0) {
			mRemainingMillis = countTimeMs * 1000L;
			final TextView tvTime = getView() == null ? null : getView().findViewById(R.id.tvTime);
			if (tvTime instanceof TextView) {
				tvTime.setText((mRemainingMillis / 1000) + "s");
			}
			if (mHandler != null) {
				mHandler.sendEmptyMessageDelayed(1000, 1000);
			}
		} else {
			final TextView tvTime = getView() == null ? null : getView().findViewById(R.id.tvTime);
			if (tvTime instanceof TextView) {
				tvTime.setVisibility(View.GONE);
			}
		}

		final FrameLayout ad_view_layout = getView() == null ? null : getView().findViewById(R.id.ad_view_layout);
		if (ad_view_layout instanceof FrameLayout) {
			final int adPosition = getAdPosition();
			// The ad area stays hidden for VIP users or when the placeholder is off for this
			// position (95 for the cutout type, 96 otherwise).
			if (DeviceChecker.isVip() || !PickAdConfig.getInstance().isNativePlaceHolderEnabled(getAdPosition())) {
				ad_view_layout.setVisibility(View.GONE);
			} else {
				final ConstraintLayout cl_img = getView() == null ? null : getView().findViewById(R.id.cl_img);
				if (cl_img instanceof ConstraintLayout) {
					// Posting to cl_img delays the sizing until after layout, so cl_img.getWidth()
					// returns a measured width instead of 0.
					cl_img.post(() -> {
						ad_view_layout.setVisibility(View.VISIBLE);
						// Fallback width: the screen width minus 48 dp on each side. It is used
						// only when cl_img cannot be found.
						final int screenWidthPx = DensityUtil.getScreenSize(ad_view_layout.getContext()).x -
								DensityUtil.dp2px(ad_view_layout.getContext(), 48) -
								DensityUtil.dp2px(ad_view_layout.getContext(), 48);
						final ConstraintLayout cl_img2 = getView() == null ? null : getView().findViewById(R.id.cl_img);
						final int bgWidth = ((cl_img2 instanceof ConstraintLayout ? cl_img2.getWidth() : screenWidthPx) +
								DensityUtil.dp2px(ad_view_layout.getContext(), 24));
						// Keeps a 672:349 shape plus a fixed 58 dp. Example: bgWidth 672 px gives
						// a height of 349 px plus 58 dp converted to px.
						final int bgHeight = bgWidth * 349 / 672 + DensityUtil.dp2px(ad_view_layout.getContext(), 58);
						ad_view_layout.getLayoutParams().width = bgWidth;
						ad_view_layout.getLayoutParams().height = bgHeight;
						// The loader built here is stored in mAdLoader, so the destroy calls
						// in onDestroy and onDestroyView reach it.
						if (mAdLoader == null) {
							mAdLoader = new AdPresenter(ad_view_layout.getContext(), adPosition,
									AdPlacementUtils.getAdUnitId(adPosition),
									AdPresenter.AdSize.LARGE2, ad_view_layout);
						}
						final AdPresenter adLoader = mAdLoader;
						adLoader.show();
					});
				}
			}
		}

		// The indicator gets a 4 dp gap, two slider colours, and 4 dp and 12 dp radii. setupPager
		// later sets the page count and whether the indicator is visible.
		final PageIndicatorView indicator_view = getView() == null ? null : getView().findViewById(R.id.indicator_view);
		if (indicator_view instanceof PageIndicatorView) {
			final PagerIndicatorOptions indicatorOptions = new PagerIndicatorOptions();
			indicatorOptions.setSliderGap(DensityUtil.dp2px(indicator_view.getContext(), 4));
			indicatorOptions.setSliderColor(ContextCompat.getColor(indicator_view.getContext(), com.mmxjandroid.txcameracts.R.color.d6), ContextCompat.getColor(indicator_view.getContext(), com.mmxjandroid.txcameracts.R.color.dz));
			indicatorOptions.setSliderRadius(DensityUtil.dp2px(indicator_view.getContext(), 4), DensityUtil.dp2px(indicator_view.getContext(), 12));
			indicatorOptions.setSlideMode(0);
			indicatorOptions.setIndicatorStyle(4);
			indicator_view.setIndicatorOptions(indicatorOptions);
		}

		// Must run before the lines below, because they read mPageAdapter and the current pager
		// item that setupPager sets.
		setupPager();

		final ViewPager2 viewPager2 = getView() == null ? null : getView().findViewById(R.id.vp_img);
		// Reads the item at the start position chosen in setupPager; with no adapter, the scene id
		// stays null.
		final PromoItem byCreateTime = mPageAdapter == null ? null : mPageAdapter.getItem(viewPager2 != null ? viewPager2.getCurrentItem() : 0);
		mCurrentSceneId = byCreateTime == null ? null : byCreateTime.getId();
		final String logPageTag = getPageTag();
		final String logSceneTag = getSceneTag();
		// Logs that the guide was shown, with the scene id and the page and scene tags worked out
		// just above.
		EventTrackerKt.logNamedEventDefaults("func_rec_guide", "back", null, mCurrentSceneId, null, null, null, logPageTag, logSceneTag, null, null, 1652, null);
	}

	/**
	 * Does nothing without a context or a recommend list. After the adapter is set, the first
	 * item's id is recorded and its title is shown.
	 */
	@SuppressLint("SetTextI18n")
	public final void setupPager() {
		final Context context = getContext();
		if (context == null) {
			return;
		}
		final List<PromoItem> pictureList = Base64Codec.INSTANCE.getRecommendList(context);
		if (pictureList == null) {
			return;
		}
		// The second argument handles item clicks. The third dismisses the dialog when the adapter
		// calls it.
		mPageAdapter = new AgeParser.PageAdapter(pictureList,
				v -> {
					onItemClick(v);
				},
				new Function0<Unit>() {
					@Override
					public Unit invoke() {
						dismissAllowingStateLoss();
						return Unit.INSTANCE;
					}
				}
		);
		final ViewPager2 viewPager2 = getView() == null ? null : getView().findViewById(R.id.vp_img);
		if (viewPager2 instanceof ViewPager2) {
			viewPager2.setAdapter(mPageAdapter);
			final int dataSize = pictureList.size();
			// start near the middle so the pages can loop in both directions
			viewPager2.setCurrentItem(dataSize > 1 ? 1073741823 - (1073741823 % dataSize) : 0, false);
			// Registered after the first setCurrentItem, so the start jump does not trigger this
			// callback.
			viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
				@SuppressLint("SetTextI18n")
				@Override
				public void onPageSelected(int position) {
					super.onPageSelected(position);
					if (mHandler != null) {
						// Dropping any pending 1001 first means a manual swipe restarts the 5
						// second wait instead of stacking extra scrolls.
						mHandler.removeMessages(1001);
					}
					final PromoItem byCreateTime = mPageAdapter == null ? null : mPageAdapter.getItem(position);
					mCurrentSceneId = byCreateTime == null ? null : byCreateTime.getId();
					String title = byCreateTime == null ? null : byCreateTime.getTitle();
					title = title == null ? "" : title;
					// An empty or missing title leaves the previous title on screen rather than
					// clearing it.
					if (!TextUtils.isEmpty(title)) {
						final TextView tvTitle = getView() == null ? null : getView().findViewById(R.id.tvTitle);
						if (tvTitle instanceof TextView) {
							tvTitle.setText(byCreateTime == null ? null : byCreateTime.getTitle());
						}
					}
					final PageIndicatorView indicator_view = getView() == null ? null : getView().findViewById(R.id.indicator_view);
					if (indicator_view instanceof PageIndicatorView) {
						// Turns the large looping position back into a page index, for example
						// 1073741821 % 4 gives 1.
						indicator_view.onPageSelected(position % dataSize);
					}
					// Auto-scroll is used only when there is no countdown, so the two timers never
					// run together.
					if (countTimeMs <= 0) {
						if (mHandler != null) {
							mHandler.sendEmptyMessageDelayed(1001, 5000);
						}
					}
				}
			});
		}
		// With one item or none, the indicator is hidden and no auto-scroll message is queued from
		// here.
		if (pictureList.size() > 1) {
			final PageIndicatorView indicator_view = getView() == null ? null : getView().findViewById(R.id.indicator_view);
			if (indicator_view instanceof PageIndicatorView) {
				indicator_view.setVisibility(View.VISIBLE);
			}
			final PageIndicatorView indicator_view2 = getView() == null ? null : getView().findViewById(R.id.indicator_view);
			final PagerIndicatorOptions mIndicatorOptions = indicator_view2 == null ? null : indicator_view2.getMIndicatorOptions();
			if (mIndicatorOptions != null) {
				mIndicatorOptions.setPageCount(pictureList.size());
			}
			final PageIndicatorView indicator_view3 = getView() == null ? null : getView().findViewById(R.id.indicator_view);
			final PagerIndicatorOptions mIndicatorOptions2 = indicator_view3 == null ? null : indicator_view3.getMIndicatorOptions();
			if (mIndicatorOptions2 != null) {
				mIndicatorOptions2.setCurrentPage(0);
			}
			final PageIndicatorView indicator_view4 = getView() == null ? null : getView().findViewById(R.id.indicator_view);
			if (indicator_view4 instanceof PageIndicatorView) {
				indicator_view4.reset();
			}
			// Queues the first auto-scroll; every later one comes from onPageSelected.
			if (countTimeMs <= 0) {
				if (mHandler != null) {
					mHandler.sendEmptyMessageDelayed(1001, 5000);
				}
			}
		} else {
			final PageIndicatorView indicator_view = getView() == null ? null : getView().findViewById(R.id.indicator_view);
			if (indicator_view instanceof PageIndicatorView) {
				indicator_view.setVisibility(View.GONE);
			}
		}
		// The first item of the list is recorded and titled; its position matches the start index
		// computed above.
		final PromoItem byDate = (PromoItem) CollectionsKt.firstOrNull(pictureList);

		Context context2 = getContext();
		if (context2 == null) {
			context2 = CameraApp.Companion.getGlobalContext();
		}
		Intrinsics.checkNotNullExpressionValue(context2, "context ?: CameraApp.getGlobalContext()");
		Base64Codec.INSTANCE.addRecommendId(context2, byDate == null ? null : byDate.getId());
		String title2 = byDate == null ? null : byDate.getTitle();
		title2 = title2 == null ? "" : title2;
		if (!TextUtils.isEmpty(title2)) {
			final TextView tvTitle = getView() == null ? null : getView().findViewById(R.id.tvTitle);
			if (tvTitle instanceof TextView) {
				tvTitle.setText(byDate == null ? null : byDate.getTitle());
			}
		}
	}

	/**
	 * Stops all timers and runs the cancel callback but leaves the dialog open; the adapter's
	 * dismiss function handles closing.
	 */
	private void onItemClick(View view) {
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		StyleNameMapper styleNameMapper = mCancelCallback;
		if (styleNameMapper != null) {
			styleNameMapper.onCancel();
		}
	}

	/**
	 * Dismisses first, then clears the queue, so no countdown tick can call confirmAndExit on the
	 * closing dialog.
	 */
	private void onDismissClick(View view) {
		dismissAllowingStateLoss();
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		StyleNameMapper styleNameMapper = mCancelCallback;
		if (styleNameMapper != null) {
			styleNameMapper.onCancel();
		}
	}

	/**
	 * Click handler for llExperience. The countdown reaching 0 leads to the same confirmAndExit
	 * path.
	 */
	private void onExperienceClick(View view) {
		Intrinsics.checkNotNullExpressionValue(view, "it");
		confirmAndExit(view);
	}

	/**
	 * Reached from a button tap or when the countdown runs out. It reads the current pager item
	 * before dismissing, because the item is found through the view.
	 */
	public final void confirmAndExit(View view) {
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		final ViewPager2 viewPager2 = getView() == null ? null : getView().findViewById(R.id.vp_img);
		final PromoItem byCreateTime = mPageAdapter == null ? null : mPageAdapter.getItem(viewPager2 == null ? 0 : viewPager2.getCurrentItem());
		String picId = byCreateTime == null ? null : byCreateTime.getDeepLink();
		// A null link becomes "", and that value is passed to canHandle.
		picId = picId == null ? "" : picId;
		// Opening the item's link, the cancel callback and the confirm listener run only when the
		// app can handle that link; the dialog is always dismissed and the click is always logged.
		if (SharedDeepLinkHandler.INSTANCE.canHandle(picId)) {
			final SharedDeepLinkHandler.Companion companion = SharedDeepLinkHandler.INSTANCE;
			final Context context = view.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "view.context");
			SharedDeepLinkHandler.Companion.openDeepLink$default(companion, picId, context, null, 4, null);
			final StyleNameMapper styleNameMapper = mCancelCallback;
			if (styleNameMapper != null) {
				styleNameMapper.onCancel();
			}
			final View.OnClickListener onClickListener = mConfirmListener;
			if (onClickListener != null) {
				onClickListener.onClick(view);
			}
		}
		// The current item's id is recorded even when its link is not opened.
		Context context2 = getContext();
		if (context2 == null) {
			context2 = CameraApp.Companion.getGlobalContext();
		}
		Intrinsics.checkNotNullExpressionValue(context2, "context ?: CameraApp.getGlobalContext()");
		Base64Codec.INSTANCE.addRecommendId(context2, byCreateTime == null ? null : byCreateTime.getId());
		dismissAllowingStateLoss();
		final String pageTag = getPageTag();
		// This event carries "button" and mCurrentSceneId, which onPageSelected keeps in step with
		// the current page.
		EventTrackerKt.logEventFullDefaults("func_rec_guide", "back", "button", null, mCurrentSceneId, null, null, null, null, getSceneTag(), pageTag, null, null, null, null, null, null, 129512, null);
	}

	/**
	 * Unlike confirmAndExit, this does not run the cancel callback or the confirm listener, and
	 * its log uses the item's own id.
	 */
	@SuppressLint("SetTextI18n")
	private void onLottieClick(View view) {
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		dismissAllowingStateLoss();
		final ViewPager2 viewPager2 = getView() == null ? null : getView().findViewById(R.id.vp_img);
		final PromoItem byCreateTime = mPageAdapter == null ? null : mPageAdapter.getItem(viewPager2 == null ? 0 : viewPager2.getCurrentItem());
		String picId = byCreateTime == null ? null : byCreateTime.getDeepLink();
		picId = picId == null ? "" : picId;
		if (SharedDeepLinkHandler.INSTANCE.canHandle(picId)) {
			// The link opens only while the fragment is still attached to a context.
			if (getContext() != null) {
				final SharedDeepLinkHandler.Companion companion = SharedDeepLinkHandler.INSTANCE;
				final Context context = view.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "it.context");
				SharedDeepLinkHandler.Companion.openDeepLink$default(companion, picId, context, null, 4, null);
			}
		}

		Context context2 = getContext();
		if (context2 == null) {
			context2 = CameraApp.Companion.getGlobalContext();
		}
		Intrinsics.checkNotNullExpressionValue(context2, "context ?: CameraApp.getGlobalContext()");
		Base64Codec.INSTANCE.addRecommendId(context2, byCreateTime == null ? null : byCreateTime.getId());
		final String pageTag = getPageTag();
		EventTrackerKt.logEventFullDefaults("func_rec_guide", "back", "lottie", null, byCreateTime == null ? null : byCreateTime.getId(), null, null, null, null, getSceneTag(), pageTag, null, null, null, null, null, null, 129512, null);
	}

	@Override
	public int getLayoutRes() {
		return com.mmxjandroid.txcameracts.R.layout.pv;
	}

	/**
	 * VIP users cannot close the dialog with the back key; onKeyDown still logs the press.
	 */
	@Override
	public boolean shouldDismissOnBack() {
		return !DeviceChecker.isVip();
	}

	/**
	 * Closes without calling the cancel callback, unlike the dismiss button and the back key.
	 */
	@SuppressLint("SetTextI18n")
	private void onCloseClick(View view) {
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		dismissAllowingStateLoss();
		final String pageTag = getPageTag();
		EventTrackerKt.logEventFullDefaults("func_rec_guide", "back", "close", null, mCurrentSceneId, null, null, null, null, getSceneTag(), pageTag, null, null, null, null, null, null, 129512, null);
	}

	/**
	 * Installed as the dialog's key listener because the dialog is not cancelable. It returns true
	 * for every key, so no key reaches the default handling.
	 */
	private boolean onKeyDown(DialogInterface dialog, int keyCode, KeyEvent event) {
		// 4 is KeyEvent.KEYCODE_BACK. The press is logged before checking whether the dialog may
		// close.
		if (keyCode == 4) {
			final String pageTag = getPageTag();
			EventTrackerKt.logEventFullDefaults("func_rec_guide", "back", "back", null, mCurrentSceneId, null, null, null, null, getSceneTag(), pageTag, null, null, null, null, null, null, 129512, null);
			if (shouldDismissOnBack()) {
				if (mHandler != null) {
					mHandler.removeCallbacksAndMessages(null);
				}
				dismissAllowingStateLoss();
				final StyleNameMapper styleNameMapper = mCancelCallback;
				if (styleNameMapper != null) {
					styleNameMapper.onCancel();
				}
			}
		}
		return true;
	}

	/**
	 * Setting mHandler to null is why every later use checks it for null. The same cleanup repeats
	 * in onDestroyView, and the null checks make a second run harmless.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		mHandler = null;
		mCancelCallback = null;
		mConfirmListener = null;
		if (mAdLoader != null) {
			mAdLoader.destroy();
		}
		mAdLoader = null;
	}

	/**
	 * Views are gone after this, so the timers must stop here. Otherwise a tick would run
	 * getView() lookups that find nothing.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		mHandler = null;
		mCancelCallback = null;
		mConfirmListener = null;
		if (mAdLoader != null) {
			mAdLoader.destroy();
		}
		mAdLoader = null;
	}

	/**
	 * Any type other than cutout is logged as "ai_page".
	 */
	public final String getPageTag() {
		if (getExitType() == ExitPageType.TYPE_EXIT_CUTOUT) {
			return "cutout_edit_page";
		}
		return "ai_page";
	}

	/**
	 * Returns null, with no view, when the dialog has no window. Otherwise it removes the title
	 * and pads the sides by 30 dp. The window becomes full width, content height, centred and
	 * transparent.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		if (getDialog() != null) {
			getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		final Window window = getDialog() == null ? null : getDialog().getWindow();
		if (window == null) {
			return null;
		}
		window.getDecorView().setPadding(DensityUtil.dp2px(CameraApp.Companion.getGlobalContext(), 30), 0, DensityUtil.dp2px(CameraApp.Companion.getGlobalContext(), 30), 0);
		final WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.windowAnimations = org.lorvaria.mediation.ssp.R.style.Animation_Design_BottomSheetDialog;
		attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
		attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		attributes.gravity = Gravity.CENTER;
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setAttributes(attributes);

		// The dialog cannot be cancelled by a tap outside or by the default back handling;
		// onKeyDown decides instead.
		if (getDialog() != null) {
			getDialog().setCancelable(false);
		}
		if (getDialog() != null) {
			getDialog().setCanceledOnTouchOutside(false);
		}
		if (getDialog() != null) {
			getDialog().setOnKeyListener((dialog, keyCode, event) -> {
				return onKeyDown(dialog, keyCode, event);
			});
		}
		return inflater.inflate(getLayoutRes(), container, false);
	}

	/**
	 * Restarts the animation if it is not already playing. It resumes the countdown only if onStop
	 * paused it while time was left.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (isActivityInvalid()) {
			return;
		}
		final JsonAnimationView lottieView = getView() == null ? null : getView().findViewById(R.id.lottieView);
		if (!Intrinsics.areEqual(lottieView instanceof JsonAnimationView ? lottieView.isAnimating() : null, Boolean.TRUE)) {
			final JsonAnimationView lottieView2 = getView() == null ? null : getView().findViewById(R.id.lottieView);
			if (lottieView2 instanceof JsonAnimationView) {
				lottieView2.playAnimation();
			}
		}
		if (mRemainingMillis <= 0 || !mIsTimerPaused) {
			return;
		}
		if (mHandler != null) {
			mHandler.removeMessages(1000);
			// Removing first makes sure only one tick is queued, even if one was already waiting.
			mHandler.sendEmptyMessageDelayed(1000, 1000);
		}
		mIsTimerPaused = false;
	}

	/**
	 * The countdown is paused only while it still has time left; an expired or unused countdown
	 * leaves the flag alone.
	 */
	@Override
	public void onStop() {
		super.onStop();
		final JsonAnimationView lottieView = getView() == null ? null : getView().findViewById(R.id.lottieView);
		if (Intrinsics.areEqual(lottieView instanceof JsonAnimationView ? lottieView.isAnimating() : null, Boolean.FALSE)) {
			final JsonAnimationView lottieView2 = getView() == null ? null : getView().findViewById(R.id.lottieView);
			if (lottieView2 instanceof JsonAnimationView) {
				lottieView2.cancelAnimation();
			}
		}
		if (mRemainingMillis <= 0) {
			return;
		}
		if (mHandler != null) {
			mHandler.removeMessages(1000);
		}
		mIsTimerPaused = true;
	}

	/**
	 * Commits with state loss allowed and swallows any exception from the transaction, so a failed
	 * show adds no dialog and reports nothing.
	 */
	@Override
	public void show(FragmentManager fragmentManager, String tag) {
		Intrinsics.checkNotNullParameter(fragmentManager, "manager");
		try {
			fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
		} catch (Exception e) {
		}
	}

	/**
	 * The listener must not be null; Intrinsics throws on null.
	 */
	public final void setConfirmListener(View.OnClickListener onClickListener) {
		Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
		mConfirmListener = onClickListener;
	}

	/** Same as {@link #setCancelCallback}. */
	public final void setOnCancel(StyleNameMapper styleNameMapper) {
		setCancelCallback(styleNameMapper);
	}

	/** Same as {@link #setOnActionClickListener}. */
	public final void setOnAction(View.OnClickListener onClickListener) {
		setOnActionClickListener(onClickListener);
	}

	/**
	 * Rejects null through Intrinsics, so the setters that forward to this one also refuse null.
	 */
	public final void setCancelCallback(StyleNameMapper styleNameMapper) {
		Intrinsics.checkNotNullParameter(styleNameMapper, "onClickListener");
		mCancelCallback = styleNameMapper;
	}

	/** Same as {@link #setCancelCallback}. */
	public final void setCancelListener(StyleNameMapper styleNameMapper) {
		setCancelCallback(styleNameMapper);
	}

	/** Same as {@link #setConfirmListener}. */
	public final void setOnActionClickListener(View.OnClickListener onClickListener) {
		setConfirmListener(onClickListener);
	}

	/**
	 * True only when the current scene id equals the id Base64Codec reports; two nulls also count
	 * as equal.
	 */
	public final boolean isSceneStore() {
		return Intrinsics.areEqual(mCurrentSceneId, Base64Codec.INSTANCE.currentSceneId());
	}

	/**
	 * Gives "scene_store" when isSceneStore holds, or null otherwise, and that value goes to every
	 * log call.
	 */
	public final String getSceneTag() {
		String sceneTag = null;
		if (isSceneStore()) {
			sceneTag = "scene_store";
		}
		return sceneTag;
	}

	/**
	 * The same argument read as getExitType: 0 or a missing bundle gives 95, and any other value
	 * gives 96.
	 */
	public final int getAdPosition() {
		int adPosition;
		final Bundle arguments = getArguments();
		if ((arguments == null ? 0 : arguments.getInt("key_type")) == 0) {
			adPosition = 95;
		} else {
			adPosition = 96;
		}
		return adPosition;
	}

	/**
	 * Reads the cached lazy value, so the arguments are parsed at most once.
	 */
	public final ExitPageType getExitType() {
		return (ExitPageType) mExitPageType.getValue();
	}

	public static final class Companion {
		public Companion() {
		}

		/**
		 * Stores exitType under "key_type", the key that the lazy exit type and getAdPosition
		 * read.
		 */
		public final ExitGuideDialog newInstance(int exitType) {
			final Bundle result = new Bundle();
			result.putInt("key_type", exitType);
			final ExitGuideDialog dialog = new ExitGuideDialog();
			dialog.setArguments(result);
			return dialog;
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
