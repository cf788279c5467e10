package app.camera.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.camera.anim.SimpleAnimationListener;
import org.greenrobot.eventbus.Subscribe;
import app.hook.core.PermissionState;
import app.hook.core.PermissionManager;
import app.media.DensityUtil;
import app.cache.storage.EventBus;
import app.cache.storage.Throttle;
import app.cache.storage.TintUtils;
import app.ui.dialog.BaseDialogFragment;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.mmxjandroid.txcameracts.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionGuideDialog extends BaseDialogFragment implements View.OnClickListener, EventBus.Subscriber {

    public List<CameraParams> items;
    public View.OnClickListener doneClickListener;
    public Activity activity;

    public TextView subTitleView;
    public TextView titleView;
    public TextView doneBtn;
    public TextView exitBtn;

    public View hintLayout;

    public LinearLayout listLayout;
    public Map<CameraParams, View> itemViews;
    public String beautyGroup;

    public interface DismissListener {
        void onDismiss(DialogInterface d);
    }

    public View.OnClickListener exitClickListener;
    public DismissListener dismissListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Recorded on every attach, including repeat attaches while the one-day freeze is in
        // effect.
        PermissionTracker.getInstance().record("access_permission", beautyGroup);
        EventBus.register(this);
        // After this step a freeze window is always stored, so the isFrozen() check in
        // onViewCreated normally holds and the list animates in right away.
        if (!isFrozen()) {
            freezeRequest();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (doneClickListener != null) {
            // Clearing the listener on view teardown drops the reference it holds.
            doneClickListener = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface d) {
        super.onDismiss(d);
        if (dismissListener != null)
            dismissListener.onDismiss(d);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.permission_list_dialog;
    }

    /**
     * Must be called before the dialog is attached. onAttach reads beautyGroup, and the views are
     * built from items.
     */
    public void init(Activity activity, List<CameraParams> items, String beautyGroup) {
        this.activity = activity;
        this.items = items;
        this.beautyGroup = beautyGroup;
    }

    public void setExitClickListener(View.OnClickListener listener) {
        this.exitClickListener = listener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        hideViews();
        // refreshAll needs itemViews, titleView and hintLayout, so it must run after initViews and
        // hideViews. Otherwise the views stay invisible.
        if (isFrozen()) {
            refreshAll(null);
        }
    }

    public final void bindItem(CameraParams item, View itemView) {
        FrameLayout iconContainer = itemView.findViewById(R.id.fl_icon_container);
        ImageView icon = itemView.findViewById(R.id.iv_icon);
        ImageView iconStatus = itemView.findViewById(R.id.iv_icon_status);
        TextView title = itemView.findViewById(R.id.tv_title);
        TextView titleSub = itemView.findViewById(R.id.tv_title_sub);
        View itemContainer = itemView.findViewById(R.id.permission_item_view);
        // The item's permissions are checked as a group. Only the GRANTED state gets the selected
        // look, and every other state gets the unselected one.
        PermissionState permissionState = PermissionManager.getInstance(PermissionGuideDialog.this.getContext()).getState(item.permissions);
        title.setText(item.titleRes);
        titleSub.setText(item.subtitleRes);
        if (PermissionState.GRANTED == permissionState) {
            icon.setImageResource(item.selectedIconRes);
            iconStatus.setImageResource(R.drawable.ic_permission_selected);
            iconContainer.setBackgroundResource(R.drawable.permission_authority_icon_bg);
            title.setTextColor(item.textColor);
            titleSub.setTextColor(item.iconColor);
            ((GradientDrawable) itemContainer.getBackground()).setColor(item.groupColor);
        } else {
            icon.setImageBitmap(TintUtils.decodeTintedBitmap(itemView.getContext(), item.iconRes, item.titleColor));
            iconContainer.setBackgroundResource(R.drawable.permission_icon_bg);
            iconStatus.setImageResource(R.drawable.ic_permission_un_selected);
            title.setTextColor(item.titleColor);
            titleSub.setTextColor(item.subtitleColor);
            ((GradientDrawable) itemContainer.getBackground()).setColor(item.jpegQuality);
        }
        // onClick reads the item back from this tag, so the tag and the listener must be set
        // together.
        itemView.setTag(item);
        itemView.setOnClickListener(PermissionGuideDialog.this);
    }


    @Subscribe
    public void onEventMainThread(EventBus.CutoutEvent e) {
        // Only events of type 1 re-check the rows, and that re-check may dismiss the dialog.
        if (e != null && e.getType() == 1) {
            refreshItems(null);
        }
    }

    // Blocks further automatic requests for one day
    public final void freezeRequest() {
        // 1000 * 60 * 60 * 24 is 86,400,000 ms, which still fits in an int, so the product does
        // not overflow before the long addition.
        long until = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
        CommonSharedPrefs.putLong("req_permission_freeze",
                getContext(), "next_available_time", until);
    }

    public final boolean isFrozen() {
        // Without a stored time, -1 is below any current time, so the dialog counts as not frozen.
        long defaultVal = -1;
        long nextAvailableTime = CommonSharedPrefs.getLong("req_permission_freeze", getContext(),
                "next_available_time", defaultVal);
        // Frozen only strictly before the stored instant. A clock set back in time stretches the
        // freeze.
        return System.currentTimeMillis() < nextAvailableTime;
    }

    public final void refreshAll(String[] permissions) {
        // HashMap order is arbitrary. This only rebinds views already placed in list order, so the
        // order does not matter here.
        for (Map.Entry<CameraParams, View> entry : itemViews.entrySet()) {
            CameraParams params = entry.getKey();
            View itemView = entry.getValue();
            bindItem(params, itemView);
        }
        refreshDoneButton();
        playEntryAnimation();
    }

    public final void refreshDoneButton() {
        // This writes the field that onClick reads. Items whose granted flag is false never block
        // it, so an empty or null list leaves it true.
        allGranted = true;
        if (items != null)
            for (CameraParams item : items) {
                PermissionState permissionState = PermissionManager.getInstance(getContext()).getState(item.permissions);
                if (item.required && PermissionState.GRANTED != permissionState) {
                    allGranted = false;
                }
            }
        doneBtn.setOnClickListener(PermissionGuideDialog.this);
        exitBtn.setOnClickListener(exitClickListener);
        doneBtn.setBackgroundResource(R.drawable.rectangle_ff27cd_gradient_26dp);
        if (allGranted) {
            doneBtn.setText(R.string.start_at_once);
        } else {
            doneBtn.setText(R.string.start_at_once);
        }
    }

    public final void hideViews() {
        titleView.setVisibility(View.INVISIBLE);
        subTitleView.setVisibility(View.INVISIBLE);
        listLayout.setVisibility(View.INVISIBLE);
        doneBtn.setVisibility(View.INVISIBLE);
        exitBtn.setVisibility(View.INVISIBLE);
    }

    public final void initViews() {
        subTitleView = getContentView().findViewById(R.id.tv_title_sub);
        titleView = getContentView().findViewById(R.id.tv_title);
        listLayout = getContentView().findViewById(R.id.layout_permission_list);
        doneBtn = getContentView().findViewById(R.id.tv_done_btn);
        exitBtn = getContentView().findViewById(R.id.tv_exit_btn);

        LinearLayout root = (LinearLayout) getContentView().findViewById(R.id.rootView);

        listLayout.removeAllViews();
        this.itemViews = new HashMap<>();
        if (items != null)
            for (CameraParams item : items) {
                // The item layout is inflated without a parent, so its root layout params are not
                // applied from the list.
                View itemView = getLayoutInflater().inflate(R.layout.permission_list_item, null);
                // CameraParams is the map key, so duplicate or equal items share one entry and
                // only the last view is rebound later. Every view is still added to the list.
                this.itemViews.put(item, itemView);
                bindItem(item, itemView);
                listLayout.addView(itemView);
            }
        refreshDoneButton();
        showHints();
    }

    public final void showHints() {
        hintLayout = getContentView().findViewById(R.id.fl_permission_hint);
        TextView tvHint2 = getContentView().findViewById(R.id.tv_hint2);
        LinearLayout group = getContentView().findViewById(R.id.tip);
        hintLayout.setVisibility(View.VISIBLE);

        tvHint2.setText(R.string.welcome_use);
        // Each missing permission adds one text line. Titles other than camera and storage get a
        // line with no text.
        if (items != null) for (CameraParams item : items) {
            if (!isGranted(item)) {
                TextView t = new TextView(group.getContext());
                t.setTextColor(Color.parseColor("#b2131313"));
                t.setTextSize(14);
                // This converts 8 dp to pixels through the stored activity, so init must run
                // before the view is created.
                t.setPadding(0, DensityUtil.dp(activity, 8f), 0, 0);
                if (item.titleRes == R.string.permission_camera_title) {
                    t.setText(R.string.welcome_use_camera_permission);
                } else if (item.titleRes == R.string.permission_storage_title) {
                    t.setText(R.string.welcome_use_storage_permission);
                }
                group.addView(t);
            }
        }
    }

    public final void playEntryAnimation() {
        // The hint is hidden for good once the staged reveal starts.
        hintLayout.setVisibility(View.GONE);
        // The four fades start at 0, 150, 300 and 450 ms and each lasts 300 ms. The last one ends
        // at 750 ms and then shows the toast.
        int duration = 300;
        AlphaAnimation titleAnim = new AlphaAnimation(0f, 1f);
        titleAnim.setDuration(duration);
        titleAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                titleView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        titleView.clearAnimation();
        titleView.startAnimation(titleAnim);

        AlphaAnimation subTitleAnim = new AlphaAnimation(0f, 1f);
        subTitleAnim.setStartOffset(1 * duration / 2);
        subTitleAnim.setDuration(duration);
        subTitleAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                subTitleView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        subTitleView.clearAnimation();
        subTitleView.startAnimation(subTitleAnim);

        AlphaAnimation listAnim = new AlphaAnimation(0f, 1f);
        listAnim.setStartOffset(2 * duration / 2);
        listAnim.setDuration(duration);
        listAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                listLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        listLayout.clearAnimation();
        listLayout.startAnimation(listAnim);

        // Both buttons become visible when this fade starts, but only doneBtn runs the animation.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setStartOffset(3 * duration / 2);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                doneBtn.setVisibility(View.VISIBLE);
                exitBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                app.ads.camera.module.toast.ToastUtils.show(getContext(), R.string.permission_dialog_tip);
            }
        });
        doneBtn.clearAnimation();
        doneBtn.startAnimation(alphaAnimation);
    }

    public final boolean isGranted(CameraParams item) {
        boolean result = false;
        Context context = getContext();
        // Returns false when the item is null or the fragment is detached.
        if (item != null && context != null) {
            PermissionState permissionState = PermissionManager.getInstance(context).getState(item.permissions);
            if (PermissionState.GRANTED == permissionState) {
                result = true;
            }
        }
        return result;
    }

    public boolean allGranted = false;

    @Override
    public void onClick(View v) {
        // Any click within 2000 ms of the last allowed one is dropped. That includes the done
        // button.
        if (!Throttle.allow(2000L)) {
            return;
        }
        // Only item rows carry this id. Every other view wired to this listener, in practice the
        // done button, takes the else branch.
        if (v.getId() == R.id.permission_item_view) {
            final CameraParams item = (CameraParams) v.getTag();
            final View view = v;
            PermissionRequester.requestPermission(beautyGroup, activity, item, new PermissionCallback() {
                @Override
                public void onGranted(String[] permission) {
                    bindItem(item, view);
                    refreshDoneButton();
                }

                @Override
                public void onDenied(String[] permissions) {

                }
            });
            // item.permissions must hold at least one non-null entry, or the index or the string
            // switch throws.
            trackPermissionBtn(item.permissions[0]);
        } else {
            // allGranted reflects the last refreshDoneButton or the onGranted callback of a single
            // item.
            if (allGranted) {
                PermissionTracker.getInstance().track("access_permission_done", beautyGroup);
                if (dismissListener != null)
                    dismissListener.onDismiss(null);
            } else {
                PermissionTracker.getInstance().track("access_permission_start", beautyGroup);
                // false lets the background-state callback open the system settings screen.
                requestPermissions(false);
            }
        }
    }

    public final void refreshItems(String[] permissions) {
        // This local shadows the field. When something is still missing, refreshDoneButton
        // recomputes the field.
        boolean allGranted = true;
        for (Map.Entry<CameraParams, View> entry : itemViews.entrySet()) {
            CameraParams params = entry.getKey();
            View itemView = entry.getValue();
            if (params.required) {
                PermissionState permissionState = PermissionManager.getInstance(getContext()).getState(params.permissions);
                if (PermissionState.GRANTED != permissionState) {
                    allGranted = false;
                }
            }
            bindItem(params, itemView);
        }
        // Once every flagged item is granted, the dismiss listener gets a null DialogInterface
        // instead of the done button being refreshed.
        if (allGranted) {
            if (dismissListener != null)
                dismissListener.onDismiss(null);
        } else {
            refreshDoneButton();
        }
    }

    /**
     * Does nothing when init was never given items.
     */
    public final void requestPermissions(boolean onlyGuide) {
        if (items == null) return;
        PermissionRequester.requestPermissions(beautyGroup, activity, items, new PermissionRequester.SettingsCallback() {
            @Override
            public void onSettingsReturn(Context context) {
                if (!onlyGuide) {
                    PermissionTracker.getInstance().track("access_permission_done", "settings");
                    // 1100 is the request code passed to openSettings.
                    PermissionManager.getInstance(context).openSettings(context, 1100);
                }
            }
        }, new PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                refreshItems(permissions);
            }

            @Override
            public void onDenied(String[] permissions) {
                // Outside the freeze window the rows are redrawn and the entry animation plays
                // again. Inside it, a denial takes the exit path.
                if (!isFrozen()) {
                    refreshAll(permissions);
                } else {
                    // The exit path requires exitClickListener to be set beforehand.
                    exitClickListener.onClick(getView());
                }
            }
        });
    }

    public final void trackPermissionBtn(String permission) {
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                PermissionTracker.getInstance().track("permission_storage_btn", beautyGroup);
                break;
            case Manifest.permission.CAMERA:
                PermissionTracker.getInstance().track("permission_camera_btn", beautyGroup);
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                PermissionTracker.getInstance().track("permission_location_btn", beautyGroup);
                break;
            case Manifest.permission.READ_PHONE_STATE:
                PermissionTracker.getInstance().track("permission_state_btn", beautyGroup);
                break;
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
