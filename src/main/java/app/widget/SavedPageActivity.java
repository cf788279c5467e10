/*
 * Shows the page that follows a saved photo: a list in a staggered grid driven by
 * SavedPagePresenter, with save-state views, a back-to-top button, an in-page toast, a
 * watermark-removal dialog and a reward panel. onCreate attaches the presenter and reads the
 * intent extras into imagePath, cachePath and statistic, which are passed on to it. It then starts
 * CompletePresenter with the same paths, builds the adapter and listeners, and only after that
 * binds the presenter. Both presenters call back through the view methods, which update the
 * adapter and views. Material items scrolled into view are reported at most once per id, and on
 * destroy the presenters are released and the cache file is deleted.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.filter.camera.lite.R;
import com.bramerel.edit.gallery.ui.AlbumPreviewActivity;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.ui.immersive.BaseAdapter;
import app.ui.immersive.BaseImmersiveActivity;
import app.ui.immersive.LoadState;
import app.ui.immersive.DataAdapter;
import app.media.DensityUtil;
import app.camera.module.feature.config.SaveStyleConfig;
import app.feed.model2.FeedBean;
import app.feed.material.MaterialClassifier;
import app.main.core.ui.router.Navigator;
import app.camera.module.feature.saved.PageType;
import app.camera.module.feature.saved.SavedRewardPanel;
import app.camera.module.feature.saved.adapter.SavedPageAdapter;
import app.camera.module.feature.saved.dialog.RemoveWatermarkDialog;
import app.camera.module.feature.saved.mvp.EventSender;
import app.camera.module.feature.saved.mvp.common.SavedPagePresenter;
import app.watermark.savedpage.CompletePresenter;
import app.ui.preview.feed.FeedRefreshView;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.cache.storage.Throttle;
import app.camera.module.feature.util.FileUtils;
import app.ads.camera.module.toast.ToastUtils;
import app.gallery.module.base.callback.PreviewCallback;
import app.widget.size.cache.model.ImageInfo;
import app.gallery.module.common.preview.PreviewLauncher;
import app.material.model.MaterialBean;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class SavedPageActivity extends BaseImmersiveActivity implements FeedRefreshView, app.mvp.View {
    /**
     * Kept so showBackToTop and hideBackToTop can see whether the other animation is still running
     * and cancel it before starting their own.
     */
    public AnimatorSet hideAnimator;
    public AnimatorSet showAnimator;
    /**
     * Both paths default to "" rather than null, so later isBlank checks and presenter calls never
     * receive null.
     */
    public String imagePath = "";
    public String cachePath = "";
    public SavedPageAdapter adapter;
    /**
     * Toast icons are loaded on first use and reused; selectedIcon serves success toasts and
     * errorIcon failure toasts.
     */
    public Drawable selectedIcon;
    public Drawable errorIcon;
    /**
     * Read from the intent and may be null, in which case onCreate logs no content-detail event.
     */
    public ImageInfo statistic;
    public SavedPagePresenter presenter;
    /** The complete page's presenter: the rate prompt on leaving. */
    public CompletePresenter completePresenter;
    public SavedRewardPanel rewardInfo;
    /**
     * Shared two-slot buffer that the StaggeredGridLayoutManager fills with per-span visible
     * positions, reused by every scroll callback and report so no array is allocated per call.
     */
    public int[] spanPositions = new int[2];
    /**
     * Ids of materials already reported from this activity instance; an id is logged once even if
     * the item scrolls out and back in.
     */
    public HashSet<Long> reportedIds = new HashSet<>();

    /**
     * Posted from onListLoaded so the report runs after the RecyclerView has laid out the replaced
     * data and visible positions refer to the new items.
     */
    public static final void reportVisibleAfterLoad(SavedPageActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.reportVisibleItems();
    }

    /**
     * Sends the "open" event before fetching the path, so the event is logged even when the
     * presenter has no path and nothing opens.
     */
    public static final void onOpenImageClick(SavedPageActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SavedPagePresenter current = this$0.presenter;
        if (current != null) {
            EventSender.DefaultImpls.send$default(current, "open", (String) null, 2, (Object) null);
        }

        current = this$0.presenter;
        String path = current != null ? EventSender.DefaultImpls.fetchPath$default(current, false, 1, (Object) null) : null;
        if (path == null) {
            return;
        }

        // Builds a preview request for exactly one path, with no dialog, tagged "saved_page", and
        // hands its intent to AlbumPreviewActivity.
        PreviewLauncher.DownloadTask task3 = new PreviewLauncher.DownloadTask();
        task3.setType(3);
        task3.setTag("saved_page");
        task3.setActivity(this$0);
        task3.setPath(CollectionsKt.listOf(path));
        task3.setShowDialog(false);
        task3.setCallback(new PreviewCallback());
        AlbumPreviewActivity.open(task3.getIntent());
    }

    /**
     * Static bridges that the scroll listener and lambdas below use to reach the private behaviour
     * and fields of this activity.
     */
    public static final void access$hideBackToTop(SavedPageActivity activity) {
        activity.hideBackToTop();
    }

    public static final void access$reportVisibleItems(SavedPageActivity activity) {
        activity.reportVisibleItems();
    }

    /**
     * When Throttle.allowShort() returns false the tap is dropped, so repeated taps do not restart
     * the reset and scroll.
     */
    public static final void onBackToTopClick(SavedPageActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!Throttle.allowShort()) {
            return;
        } else {
            this$0.resetBackToTop();
        }
    }

    public static final int[] access$getSpanPositions$p(SavedPageActivity activity) {
        return activity.spanPositions;
    }

    /**
     * Target of the delayed runnable in showToast; it only hides the view and leaves text and icon
     * in place for the next toast.
     */
    public static final void hideToast(SavedPageActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((TextView)this$0.findViewById(R.id.tv_toast)).setVisibility(8);
    }

    public static final SavedPagePresenter access$getPresenter$p(SavedPageActivity activity) {
        return activity.presenter;
    }

    /**
     * Menu button handler: when the reward panel is open, the first press only dismisses it;
     * otherwise the page leaves to home through exitPage rather than the normal back path.
     */
    public static final void onBackClick(SavedPageActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0,  "this$0");
        SavedPagePresenter current = this$0.presenter;
        if(current != null){
            EventSender.DefaultImpls.send$default(current, "back", (String) null, 2, (Object) null);
        }
        SavedRewardPanel info = this$0.rewardInfo;
        if (Intrinsics.areEqual(info != null ? Boolean.valueOf(info.isShowing()) : null, Boolean.TRUE)) {
            SavedRewardPanel shownInfo = this$0.rewardInfo;
            if (shownInfo != null) {
                shownInfo.dismiss(this$0, "");
            }
        } else {
            this$0.exitPage();
        }

    }

    public static final void access$showBackToTop(SavedPageActivity activity) {
        activity.showBackToTop();
    }

    /**
     * Title back arrow logs "return(hp)" and then follows the full onBackPressed chain, including
     * the loading and reward-panel checks.
     */
    public static final void onTitleBackClick(SavedPageActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SavedPagePresenter current = this$0.presenter;
        if(current!=null){
            EventSender.DefaultImpls.send$default(current, "return(hp)", (String)null, 2, (Object)null);
        }
        this$0.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return com.mmxjandroid.txcameracts.R.layout.ac;
    }

    /**
     * Every finish plays the page's exit animation with no enter animation for the screen
     * underneath.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, com.mmxjandroid.txcameracts.R.anim.p);
    }

    /**
     * Only a RESULT_OK reply to request 1021 refreshes the top item, using the "subscribe" payload
     * so the adapter can do a partial rebind instead of a full one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RecyclerView.Adapter feedAdapter;
        if (requestCode == 1021 && resultCode == -1) {
            feedAdapter = this.adapter;
            if (feedAdapter != null) {
                feedAdapter.notifyItemChanged(0, "subscribe");
            }
        }
    }

    /**
     * Back is handled in priority order: a visible loader is hidden and the press is consumed;
     * otherwise the watermark file is removed and the reward panel, the complete presenter or the
     * default back handles the press.
     */
    @Override
    public void onBackPressed() {
        if (((LoadingView)this.findViewById(R.id.circle_progress_bar)).isLoading()) {
            ((LoadingView)this.findViewById(R.id.circle_progress_bar)).hide();
            SavedPagePresenter current = this.presenter;
            if (current != null) {
                current.trackEvent("PickU2_ResSave_Rewarded");
            }

        } else {
            if (!this.isTaskRoot()) {
                this.overridePendingTransition(com.mmxjandroid.txcameracts.R.anim.o, com.mmxjandroid.txcameracts.R.anim.p);
            }

            // The temporary watermark.png in the external path is deleted on every back press that
            // gets past the loader check, even when the page stays open because a panel or the
            // presenter handles it.
            app.cache.guide.storage.util.FileUtils.deleteFile(this, FileUtils.getExternalPath(this) + File.separator + "watermark.png");
            SavedRewardPanel info = this.rewardInfo;
            if (Intrinsics.areEqual(info == null ? null : Boolean.valueOf(info.isShowing()), Boolean.TRUE)) {
                SavedRewardPanel shownInfo = this.rewardInfo;
                if (shownInfo != null) {
                    shownInfo.dismiss(this, "");
                }

            } else if (this.completePresenter != null) {
                // The presenter shows the rate prompt, or has the page closed (showComplete).
                this.completePresenter.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The order of steps matters: the presenter must exist before readIntentExtras pushes
     * statistic and paths into it, CompletePresenter needs the paths that readIntentExtras fills,
     * and setupRecyclerView returns early when the presenter is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(com.mmxjandroid.txcameracts.R.anim.aj, com.mmxjandroid.txcameracts.R.anim.al);
        // The transition is set before super.onCreate so the entry animation is in place when the
        // activity is first shown.
        super.onCreate(savedInstanceState);
        SavedPagePresenter localPresenter = new SavedPagePresenter();
        addAttachment(localPresenter);
        this.presenter = localPresenter;
        this.readIntentExtras();
        CompletePresenter complete = new CompletePresenter();
        complete.attach(this);
        this.completePresenter = complete;
        complete.onSaved(this.imagePath, this.cachePath, null);
        this.setupRecyclerView();
        // bindView runs only after setupRecyclerView has installed the adapter and listeners.
        SavedPagePresenter current = this.presenter;
        if (current != null) {
            current.bindView();
        }

        ImageInfo style = this.statistic;
        if (style != null) {
            String presenterTag = style.tag;
            EventTrackerKt.logContentDetailDefaults("content_saved"
                    ,style.source
                    ,presenterTag,style.path,"saved_page",style.imageId,style.sessionId,"saved",null,null,768,null);
        }

    }

    /**
     * Both presenters are released and completePresenter is nulled, so a late onBackPressed falls
     * through to the default back handling instead of reaching a released presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedPagePresenter current = this.presenter;
        if (current != null) {
            current.release();
        }
        if (this.completePresenter != null) {
            this.completePresenter.release();
            this.completePresenter = null;
        }

        // The cache file is only deleted when the intent supplied a non-blank path; the "" default
        // from readIntentExtras skips the deletion.
        if (!StringsKt.isBlank(this.cachePath)) {
            app.cache.guide.storage.util.FileUtils.deleteFile(this, this.cachePath);
        }

        this.adapter = null;
        this.rewardInfo = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        SavedPagePresenter current = this.presenter;
        if (current != null) {
            current.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        SavedPagePresenter current = this.presenter;
        if (current != null) {
            current.onResume();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        SavedPagePresenter current = this.presenter;
        if (current != null) {
            current.stop();
        }

    }

    /**
     * Unlike onBackPressed, this does not delete watermark.png or consult CompletePresenter; it
     * routes to home through the deep-link helper and then finishes.
     */
    public final void exitPage() {
        if (!this.isTaskRoot()) {
            this.overridePendingTransition(com.mmxjandroid.txcameracts.R.anim.o, com.mmxjandroid.txcameracts.R.anim.p);
        }

        Navigator.DeepLinkHelper.closeToHome(this, true);
        this.finish();
    }

    /**
     * Positions outside 0..itemCount-1 are ignored: with 5 items, position 4 is accepted but 5 is
     * dropped, so an insert can never append after the last item. Event 1 updates in place and any
     * other event inserts.
     */
    @Override
    public void onFeedAction(FeedBean feedBean, int position, int event) {
        Intrinsics.checkNotNullParameter(feedBean, "feedBean");
        SavedPageAdapter feedAdapter = this.adapter;
        if (feedAdapter == null) {
            return ;
        } else {
            int max = feedAdapter.getItemCount() - 1;
            if (position >= 0 && position <= max) {
                if (event == 1) {
                    feedAdapter.updateItem(feedBean, position);
                } else {
                    feedAdapter.insertItem(feedBean, position);
                }

            }
        }
    }

    /**
     * Called when scrolling settles and after a refresh; it reads visible positions from the grid
     * and logs each visible material item not yet in reportedIds.
     */
    public final void reportVisibleItems() {
        RecyclerView.LayoutManager manager = ((RecyclerView)this.findViewById(R.id.rv_content)).getLayoutManager();

        StaggeredGridLayoutManager layoutManager = manager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager)manager : null;
        if (layoutManager == null) {
            return ;
        }
        // The first value comes from slot 0 of the first-visible results and the last from slot 1
        // of the last-visible results, both written into the shared spanPositions array.
        int first = layoutManager.findFirstVisibleItemPositions(this.spanPositions)[0];
        int last = layoutManager.findLastVisibleItemPositions(this.spanPositions)[1];
        SavedPageAdapter feedAdapter = this.adapter;
        if (feedAdapter == null) {
            return ;
        }
        // The range must stay below itemCount - 1: with 10 items, dataSize is 9, so visible 2..8
        // is reported while 2..9 reports nothing for that pass.
        int dataSize = feedAdapter.getItemCount() - 1;
        if (first >= 0 && last < dataSize && first <= last) {
            Iterator it = (new IntRange(first, last)).iterator();

            while(it.hasNext()) {
                int pos = ((IntIterator)it).nextInt();
                // getData may return null for a position, and the item may hold something other
                // than a MaterialBean; both are skipped.
                FeedBean feedBean = feedAdapter.getData(pos);
                Object item;
                if (feedBean == null) {
                    item = null;
                } else {
                    item = feedBean.getData();
                }

                //Material
                if (item == null || !(item instanceof MaterialBean)) {
                    continue;
                }
                MaterialBean material = (MaterialBean)item;
                if (this.reportedIds.contains(material.id)) {
                    continue;
                }
                //可以上报
                String sortTime = String.valueOf(material.getSortTime());
                String id = String.valueOf(material.getId());
                String widget = MaterialClassifier.INSTANCE.classify(material);
                // 上报位置不计首项
                pos--;
                EventTrackerKt.logPositionExtended(sortTime, id, "material", widget, String.valueOf(pos), material.getCategory(), "saved_page"
                            , material.getSource());
                // The id is added only after the log call, so a material counts as reported only
                // once its event has been sent.
                this.reportedIds.add(material.id);
            }
        }
    }

    /**
     * The view is made visible first so the scale-up is seen; scaleX of 1 means fully shown and
     * nothing more is done.
     */
    public final void showBackToTop() {
        ((ImageView)this.findViewById(R.id.iv_back_to_above)).setVisibility(0);
        if (((ImageView)this.findViewById(R.id.iv_back_to_above)).getScaleX() == 1.0F) {
            return ;
        }

        //显示动画
        AnimatorSet runningShow = this.showAnimator;
        if (Intrinsics.areEqual(runningShow == null ? null : Boolean.valueOf(runningShow.isStarted()), Boolean.TRUE)) {
            return ;
        }

        //取消隐藏动画
        AnimatorSet runningHide = this.hideAnimator;
        if (Intrinsics.areEqual(runningHide != null ? Boolean.valueOf(runningHide.isStarted()) : null, Boolean.TRUE)) {
            AnimatorSet toCancel = this.hideAnimator;
            if (toCancel != null) {
                toCancel.cancel();
            }
        }

        // The animation starts from the current scale, so a hide cancelled halfway grows back from
        // where it stopped rather than from 0.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat((ImageView)this.findViewById(R.id.iv_back_to_above), "scaleX", new float[]{((ImageView)this.findViewById(R.id.iv_back_to_above)).getScaleX(), 1.0F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat((ImageView)this.findViewById(R.id.iv_back_to_above), "scaleY", new float[]{((ImageView)this.findViewById(R.id.iv_back_to_above)).getScaleY(), 1.0F});
        AnimatorSet set = new AnimatorSet();
        // OvershootInterpolator lets the button grow slightly past full size before settling, over
        // 480 ms.
        set.setInterpolator(new OvershootInterpolator());
        set.playTogether(scaleXAnimator, scaleYAnimator);
        set.setDuration(480L);
        set.start();
        this.showAnimator = set;
    }

    /**
     * Confirming asks the presenter to show the rewarded ad under the same event name that
     * onBackPressed tracks when the loader is dismissed; cancelling tells the presenter the dialog
     * was declined.
     */
    @Override
    public void onWatermarkRemoveRequested() {
        RemoveWatermarkDialog dialog = new RemoveWatermarkDialog();
        dialog.onConfirm(() -> {
            SavedPagePresenter current = SavedPageActivity.access$getPresenter$p(SavedPageActivity.this);
            if (current != null) {
                current.showRewardAd("PickU2_ResSave_Rewarded");
            }
            return Unit.INSTANCE;
        });
        dialog.onCancel(() -> {
            SavedPagePresenter current = SavedPageActivity.access$getPresenter$p(SavedPageActivity.this);
            if (current != null) {
                current.onWatermarkDialogCancel();
            }
            return Unit.INSTANCE;
        });
        dialog.show(this.getSupportFragmentManager(), "removeWaterMark");
    }

    /**
     * The second argument only chooses the icon: true uses selectedIcon and false uses errorIcon.
     */
    @Override
    public void showToast(String message, boolean success) {
        Intrinsics.checkNotNullParameter(message, "message");
        Drawable drawable;
        if (success) {
            if (this.selectedIcon == null) {
                // setCompoundDrawables draws with the drawable's current bounds, so each icon is
                // given 17 dp square bounds once, when it is first loaded.
                this.selectedIcon = ContextCompat.getDrawable(this, com.mmxjandroid.txcameracts.R.drawable.al3);
                int size = DensityUtil.dpToPx(this, 17.0F);
                Drawable icon = this.selectedIcon;
                if (icon != null) {
                    icon.setBounds(0, 0, size, size);
                }
            }

            drawable = this.selectedIcon;
            // checkNotNull throws if the drawable resource could not be loaded, instead of showing
            // a toast without an icon.
            Intrinsics.checkNotNull(drawable);
        } else {
            if (this.errorIcon == null) {
                this.errorIcon = ContextCompat.getDrawable(this, com.mmxjandroid.txcameracts.R.drawable.al2);
                int iconSize = DensityUtil.dpToPx(this,17.0F);
                Drawable icon = this.errorIcon;
                if (icon != null) {
                    icon.setBounds(0, 0, iconSize, iconSize);
                }
            }

            drawable = this.errorIcon;
            Intrinsics.checkNotNull(drawable);
        }

        ((TextView)this.findViewById(R.id.tv_toast)).setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
        ((TextView)this.findViewById(R.id.tv_toast)).setText((CharSequence)message);
        ((TextView)this.findViewById(R.id.tv_toast)).setVisibility(0);
        // Fades the toast in over 800 ms; a runnable posted on the same view hides it 3 seconds
        // after the call.
        ObjectAnimator toastAnimator = ObjectAnimator.ofFloat((TextView)this.findViewById(R.id.tv_toast), "alpha", new float[]{0.0F, 1.0F});
        toastAnimator.setDuration(800L);
        toastAnimator.start();
        ((TextView)this.findViewById(R.id.tv_toast)).postDelayed(() -> {
            hideToast(this);
        }, 3000L);
    }

    /**
     * A refresh replaces the list and schedules an impression report; appended pages are reported
     * later, when scrolling next comes to rest.
     */
    @Override
    public void onListLoaded(List<FeedBean> list, boolean refresh) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (refresh) {
            SavedPageAdapter feedAdapter = this.adapter;
            if (feedAdapter != null) {
                feedAdapter.replaceAll(list);
            }

            RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.rv_content);
            if (recyclerView != null) {
                recyclerView.post(() -> {
                    reportVisibleAfterLoad(this);
                });
            }

        } else {
            SavedPageAdapter baseAdapter = this.adapter;
            if (baseAdapter != null) {
                baseAdapter.appendAll(list);
            }

        }
    }

    @Override
    public String getPageTag() {
        return FeedRefreshView.DefaultImpls.getPageTag(this);
    }

    /**
     * A successful delete refreshes the top item with the "remove" payload and shows the success
     * string; a failure shows the failure string only.
     */
    @Override
    public void onDeleteResult(boolean success) {
        String content;
        RecyclerView.Adapter feedAdapter;
        if (success) {
            content = this.getString(com.mmxjandroid.txcameracts.R.string.a9f);
            Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.no_watermark_hd_photos_saved)");
            this.showToast(content, false);
            feedAdapter = this.adapter;
            if (feedAdapter != null) {
                feedAdapter.notifyItemChanged(0, "remove");
            }

        } else {
            content = this.getString(com.mmxjandroid.txcameracts.R.string.qj);
            Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.delete_fail)");
            this.showToast(content, true);
        }
    }

    /**
     * Throws if the layout has no rv_content view, so callers always receive a non-null list.
     */
    @Override
    public RecyclerView getRecyclerView() {
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.rv_content);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_content");
        return recyclerView;
    }

    @Override
    public void onExtraAction() {
        FeedRefreshView.DefaultImpls.onExtraAction(this);
    }

    /**
     * Sets the scale to 0 and hides the button at once, with no animation, so a later
     * hideBackToTop returns early and showBackToTop grows it from 0.
     */
    public final void resetBackToTop() {
        ImageView img = (ImageView)this.findViewById(R.id.iv_back_to_above);
        img.setScaleX(0.0F);
        img.setScaleY(0.0F);
        img.setVisibility(8);
        ((RecyclerView)this.findViewById(R.id.rv_content)).smoothScrollToPosition(0);
    }

    /**
     * Does nothing when the presenter is null, which leaves the page with no adapter, listeners or
     * save-state setup. The order of steps matters: the adapter is installed before the presenter
     * binds in onCreate.
     */
    public final void setupRecyclerView() {
        SavedPagePresenter pre = this.presenter;
        if (pre == null) {
            return ;
        } else {
            // The reward panel is created here, so back handling and menu clicks see a null panel
            // until this method runs.
            this.rewardInfo = new SavedRewardPanel(this);
            // The adapter's progress callback passes the position through to presenter.onProgress
            // as an int.
            SavedPageAdapter feedAdapter = new SavedPageAdapter(pre, position -> {
                SavedPagePresenter current = SavedPageActivity.access$getPresenter$p(SavedPageActivity.this);
                if (current != null) {
                    current.onProgress(((Number) position).intValue());
                }
                return Unit.INSTANCE;
            });
            SavedPagePresenter typeSource = this.presenter;
            // In FEED mode both adapter actions request the next page through loadMore; other page
            // types get neither hook and no scroll listener.
            if ((typeSource == null ? null : typeSource.getType()) == PageType.FEED) {
                feedAdapter.onFirstAction(() -> {
                    SavedPagePresenter current = SavedPageActivity.access$getPresenter$p(SavedPageActivity.this);
                    if (current != null) {
                        current.loadMore();
                    }
                    return Unit.INSTANCE;
                });
                feedAdapter.onSecondAction(() -> {
                    SavedPagePresenter current = SavedPageActivity.access$getPresenter$p(SavedPageActivity.this);
                    if (current != null) {
                        current.loadMore();
                    }
                    return Unit.INSTANCE;
                });
            }

            ((RecyclerView)this.findViewById(R.id.rv_content)).setAdapter(feedAdapter);
            this.adapter = feedAdapter;
            typeSource = this.presenter;
            if ((typeSource != null ? typeSource.getType() : null) == PageType.FEED) {
                ((RecyclerView)this.findViewById(R.id.rv_content)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                        super.onScrolled(recyclerView, dx, dy);
                        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                        StaggeredGridLayoutManager layoutManager = manager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager)manager : null;
                        if (layoutManager == null) {
                            return ;
                        } else {
                            // Example: with the first visible item at position 6 the button is
                            // shown, and at position 5 or lower it is hidden; both calls return
                            // early when the button is already in that state.
                            int firstItemPosition = layoutManager.findFirstVisibleItemPositions(SavedPageActivity.access$getSpanPositions$p(SavedPageActivity.this))[0];
                            if (firstItemPosition > 5) {
                                SavedPageActivity.access$showBackToTop(SavedPageActivity.this);
                            } else {
                                SavedPageActivity.access$hideBackToTop(SavedPageActivity.this);
                            }

                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                        super.onScrollStateChanged(recyclerView, newState);
                        // State 0 is SCROLL_STATE_IDLE, so impressions are reported once per
                        // settled scroll rather than on every scroll frame.
                        if (newState == 0) {
                            SavedPageActivity.access$reportVisibleItems(SavedPageActivity.this);
                        }

                    }
                });
            }

            ((CommonTitleBar)this.findViewById(R.id.title_bar)).setBackClickListener(it -> onTitleBackClick(this, it));
            ((CommonTitleBar)this.findViewById(R.id.title_bar)).setMenuClickListener(it -> onBackClick(this, it));
            ((ImageView)this.findViewById(R.id.iv_back_to_above)).setOnClickListener(it -> onBackToTopClick(this, it));
            ((TextView)this.findViewById(R.id.tv_open_image)).setOnClickListener(it -> onOpenImageClick(this, it));
            // The two save-state layouts exclude each other: enabled shows the background, new
            // state text and open-image button and hides the old text; disabled does the reverse.
            if (SaveStyleConfig.isEnabled()) {
                ((TextView)this.findViewById(R.id.tv_save_state_old)).setVisibility(8);
                this.findViewById(R.id.view_save_bg).setVisibility(0);
                ((TextView)this.findViewById(R.id.tv_save_state)).setVisibility(0);
                ((TextView)this.findViewById(R.id.tv_open_image)).setVisibility(0);
            } else {
                ((TextView)this.findViewById(R.id.tv_save_state_old)).setVisibility(0);
                this.findViewById(R.id.view_save_bg).setVisibility(8);
                ((TextView)this.findViewById(R.id.tv_save_state)).setVisibility(8);
                ((TextView)this.findViewById(R.id.tv_open_image)).setVisibility(8);
            }

        }
    }

    /**
     * Must run after the presenter is attached, because statistic and the paths are handed to it
     * here; setStatistic is called before loadPage.
     */
    public final void readIntentExtras() {
        String imageExtra = this.getIntent().getStringExtra("image_path");
        this.imagePath = imageExtra == null ? "" : imageExtra;
        String cacheExtra = this.getIntent().getStringExtra("no_market_original_bitmap_cache_file_path");
        this.cachePath = cacheExtra != null ? cacheExtra : "";
        this.statistic = (ImageInfo) this.getIntent().getSerializableExtra("extra_statistic");
        this.getIntent().getStringExtra("puzzle_type");
        this.getIntent().getIntExtra("picture_count", 0);

        SavedPagePresenter current = this.presenter;
        if (current != null) {
            current.setStatistic(this.statistic);
        }

        current = this.presenter;
        if (current != null) {
            current.loadPage(this.imagePath, this.cachePath);
        }

        // The tagged flag is only set when the extra is true; a missing extra leaves the
        // presenter's own default in place.
        if (this.getIntent().getBooleanExtra("extra_tag", false)) {
            current = this.presenter;
            if (current != null) {
                current.setTagged(true);
            }
        }

    }

    @Override
    public void hideLoading() {
        ((LoadingView)this.findViewById(R.id.circle_progress_bar)).hide();
    }

    @Override
    public void showLoading() {
        ((LoadingView)this.findViewById(R.id.circle_progress_bar)).show();
    }

    /**
     * A scale of 0 means the button is already hidden; the running-hide check keeps repeated
     * scroll callbacks from restarting the animation.
     */
    public final void hideBackToTop() {
        if (((ImageView)this.findViewById(R.id.iv_back_to_above)).getScaleX() == 0.0F) {
            return ;
        }

        //隐藏动画正在执行时不重复执行
        AnimatorSet runningHide = this.hideAnimator;
        if (Intrinsics.areEqual(runningHide == null ? null : Boolean.valueOf(runningHide.isStarted()), Boolean.TRUE)) {
            return ;
        }

        //取消显示动画
        AnimatorSet runningShow = this.showAnimator;
        if (Intrinsics.areEqual(runningShow != null ? Boolean.valueOf(runningShow.isStarted()) : null, Boolean.TRUE)) {
            AnimatorSet toCancel = this.showAnimator;
            if (toCancel != null) {
                toCancel.cancel();
            }
        }

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat((ImageView)this.findViewById(R.id.iv_back_to_above), "scaleX", new float[]{((ImageView)this.findViewById(R.id.iv_back_to_above)).getScaleX(), 0.0F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat((ImageView)this.findViewById(R.id.iv_back_to_above), "scaleY", new float[]{((ImageView)this.findViewById(R.id.iv_back_to_above)).getScaleY(), 0.0F});
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.playTogether(scaleXAnimator, scaleYAnimator);
        set.setDuration(480L);
        // Visibility becomes GONE only when the shrink ends, so the button stays visible while it
        // animates down.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((ImageView)SavedPageActivity.this.findViewById(R.id.iv_back_to_above)).setVisibility(8);
            }
        });
        set.start();
        this.hideAnimator = set;
    }

    /**
     * Maps the tri-state result to a list state: null with a non-blank message gives NET_ERROR
     * plus a toast of that message, null with a blank or null message changes nothing, TRUE gives
     * COMPLETE and FALSE gives NO_DATA.
     */
    @Override
    public void onRewardResult(Boolean showing, String maxCoin) {
        if (showing == null) {
            if (maxCoin != null && !StringsKt.isBlank(maxCoin)) {
                DataAdapter stateAdapter = this.adapter;
                if (stateAdapter != null) {
                    stateAdapter.setState(LoadState.NET_ERROR);
                }
                ToastUtils.show(this,maxCoin);

            }
        } else {
            if (Intrinsics.areEqual(showing, Boolean.TRUE)) {
                DataAdapter stateAdapter = this.adapter;
                if (stateAdapter != null) {
                    stateAdapter.setState(LoadState.COMPLETE);
                }
            } else {
                if (Intrinsics.areEqual(showing, Boolean.FALSE)) {
                    DataAdapter stateAdapter = this.adapter;
                    if (stateAdapter != null) {
                        stateAdapter.setState(LoadState.NO_DATA);
                    }
                }
            }
        }
    }

    // What the complete page's presenter (CompletePresenter) asks of the page.
    @Override
    public void showPageLoading() {
        showLoading();
    }

    @Override
    public void setFeedItems(List<FeedBean> list, boolean refresh) {
        onListLoaded(list, refresh);
    }

    @Override
    public void stopRefresh() {
        // the page has no pull to refresh
    }

    /**
     * The load-more state is shown in the same way as the content state.
     */
    @Override
    public void showLoadMore(boolean noMore, String error) {
        showContent(noMore, error);
    }

    /**
     * Example: error "x" gives null, so NET_ERROR and a toast; no error with noMore false gives
     * TRUE and COMPLETE; noMore true gives FALSE and NO_DATA.
     */
    @Override
    public void showContent(boolean noMore, String error) {
        onRewardResult(error != null && !StringsKt.isBlank(error) ? null : Boolean.valueOf(!noMore), error);
    }

    /**
     * An empty result is shown as the NO_DATA state, with no toast.
     */
    @Override
    public void showEmpty() {
        onRewardResult(Boolean.FALSE, null);
    }

    /**
     * A null or blank message leaves the state unchanged, because onRewardResult only acts on a
     * non-blank message when the flag is null.
     */
    @Override
    public void showError(String message) {
        onRewardResult(null, message);
    }

    /**
     * Calls the base back directly, skipping this class's onBackPressed, so it does not call back
     * into CompletePresenter and does not repeat the loader or panel checks.
     */
    @Override
    public void showComplete() {
        super.onBackPressed();
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void resetState() {
        // the page keeps no state of the video
    }

    /**
     * The effect string goes into the deep link's query exactly as given, with "saved_page" as
     * both tags.
     */
    @Override
    public void openEffectEditor(String effect) {
        Navigator.DeepLinkHelper.openDeepLink(this, "xapplink://photoeditor.example/function_play?function=" + effect + "&type=camera", "saved_page", "saved_page");
    }

    @Override
    public void openCutoutEditor() {
        Navigator.DeepLinkHelper.openDeepLink(this, "xapplink://photoeditor.example/cut_edit", "saved_page", "saved_page");
    }

    /**
     * Hands the saved image path to ReportSender.send with "saved_page" as both tags.
     */
    @Override
    public void openBeautyEditor() {
        app.ads.camera.module.ReportSender.send(this, this.imagePath, "saved_page", "saved_page", false);
    }

    /**
     * The filter and animate entries both run the same call as openBeautyEditor; the premium
     * argument does not change what happens.
     */
    @Override
    public void openFilterEditor() {
        openBeautyEditor();
    }

    @Override
    public void openAnimateEditor(boolean premium) {
        openBeautyEditor();
    }
}
