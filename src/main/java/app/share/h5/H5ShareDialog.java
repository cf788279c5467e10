/*
 * Shows a full-screen share sheet for a web page, with share targets in a three-column grid and
 * WeChat entries renamed or inserted at the top. onCreate starts a background thumbnail load into
 * shareBitmap, onCreateView styles the window and inflates the layout, and onViewCreated fills the
 * grid through setupViews. A tapped target passes the checks in onAppSelected, and share() sends
 * it as a WeChat webpage. The more button calls share(null) instead, which goes to the system
 * share path with the local file. Both click routes need a non-empty shareUrl; without one they
 * only show a toast.
 */
package app.share.h5;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.lorvaria.mediation.ssp.R;

import app.share.wechat.ShareMedia;
import app.share.wechat.impl.WeChatHelper;
import app.ads.camera.module.toast.ToastUtils;
import app.cache.storage.ShareAppHelper;
import app.config3.ShareUtils;
import app.ads.camera.module.config3.bean.ShareAppInfo;
import app.share.square.ShareAdapter;


public final class H5ShareDialog extends DialogFragment implements ShareAdapter.OnShareAppClickListener {
    public final String title;

    /**
     * Attached only on the system share path, and only if the file exists when share(null) runs.
     */
    public final String localPath;

    /**
     * Both click routes check this through hasShareUrl() before sharing anything.
     */
    public final String shareUrl;
    public final String shareTitle;
    public final String imageUrl;
    public final String shareDesc;

    /**
     * Filled by the background load started in onCreate. While it is still null, because loading
     * failed or hasn't finished, share() uses a bundled mipmap image instead.
     */
    public Bitmap shareBitmap;

    public H5ShareDialog(String title, String localPath, String shareUrl, String shareTitle, String imageUrl, String shareDesc) {
        this.title = title;
        this.localPath = localPath;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.imageUrl = imageUrl;
        this.shareDesc = shareDesc;
    }

    /**
     * With every field null, no thumbnail is loaded and every share tap ends in the missing-link
     * toast.
     */
    public H5ShareDialog() {
        this(null, null, null, null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        // Load the share thumbnail in the background
        if (!(imageUrl == null || imageUrl.isEmpty())) {
            // submit(...).get() blocks until the bitmap is ready, so it has to stay off the main
            // thread. An exception is kept by the Task and leaves shareBitmap null.
            Task.callInBackground(() -> {
                shareBitmap = Glide.with(H5ShareDialog.this)
                        .asBitmap()
                        .load(imageUrl)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();

                return null;
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        Dialog dialog2 = getDialog();
        Window window = dialog2 == null ? null : dialog2.getWindow();
        // A null view means the fragment skips onViewCreated, so setupViews never runs and the
        // dialog stays empty.
        if (window == null) {
            return null;
        }

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            // Outside touches don't cancel; the dialog closes through the container click handler
            // set in setupViews, or by back.
            dialog3.setCanceledOnTouchOutside(false);
        }

        return inflater.inflate(com.mmxjandroid.txcameracts.R.layout.q2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    public final boolean hasShareUrl() {
        return !(shareUrl == null || shareUrl.isEmpty());
    }

    /**
     * getPackageInfo throws for a package that isn't installed, and the catch turns that into
     * false; a null or empty name is rejected before the lookup.
     */
    public final boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }

        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onAppSelected(ShareAppInfo item) {
        Context ctx = getContext();
        // Checks run in order: context, item, link, then installed app. The first failing check
        // ends the click, and only the last two show a toast.
        if (ctx == null) return;

        if (item == null) return;

        if (!hasShareUrl()) {
            ToastUtils.show(ctx, getString(com.mmxjandroid.txcameracts.R.string.aju));
            return;
        }

        if (!isAppInstalled(ctx, item.getPackageName())) {
            String format = ctx.getString(com.mmxjandroid.txcameracts.R.string.ak0);
            // The string resource is a format that receives the app name, so the toast names the
            // target that isn't installed.
            String msg = String.format(format, Arrays.copyOf(new Object[]{item.getAppName()}, 1));
            ToastUtils.show(ctx, msg);

            return;
        }

        share(item);
    }

    @Override
    public void onMoreClick() {
        if (!hasShareUrl()) {
            ToastUtils.show(getActivity(), getString(com.mmxjandroid.txcameracts.R.string.aju));
            return;
        }
        // A null target sends share() down the system share path instead of WeChat.
        share(null);
    }

    /**
     * Builds a new list from the helper's text-share targets after adjusting WeChat entries
     * through the iterator. The favorites launcher is removed. The timeline launcher gets the atw
     * name and ama icon, and any other WeChat launcher gets the att name and akc icon. For
     * example, [WeChat chat, QQ] comes back with the chat entry renamed, while [QQ] becomes
     * [WeChat ShareImgUI, WeChat timeline, QQ].
     */
    public final List<ShareAppInfo> buildShareList() {
        List<ShareAppInfo> apps = ShareAppHelper.getInstance().getTextShareApps();
        List<ShareAppInfo> shareAppInfos = new ArrayList<>();
        boolean isEmpty = true;
        if (apps != null) {
            Iterator<ShareAppInfo> it = apps.iterator();

            boolean addHandled = false;
            while (it.hasNext()) {
                ShareAppInfo next = it.next();
                if ("com.tencent.mm".equals(next.getPackageName())) {
                    if ("com.tencent.mm.ui.tools.AddFavoriteUI".equals(next.getLauncherName())) {
                        it.remove();
                    } else if ("com.tencent.mm.ui.tools.ShareToTimeLineUI".equals(next.getLauncherName())) {
                        next.setAppName(getString(com.mmxjandroid.txcameracts.R.string.atw));
                        next.setIconRes(com.mmxjandroid.txcameracts.R.drawable.ama);
                    } else {
                        next.setAppName(getString(com.mmxjandroid.txcameracts.R.string.att));
                        next.setIconRes(com.mmxjandroid.txcameracts.R.drawable.akc);
                    }

                    // Set for every WeChat entry, the removed favorites one included, so the two
                    // entries below are added only when no WeChat entry was resolved.
                    addHandled = true;
                }
            }

            // WeChat not found among the resolved apps: add its two share targets up front
            if (!addHandled) {
                ShareAppInfo appInfo1 = new ShareAppInfo();
                appInfo1.setAppName(getString(com.mmxjandroid.txcameracts.R.string.att));
                appInfo1.setIconRes(com.mmxjandroid.txcameracts.R.drawable.akc);
                appInfo1.setPackageName("com.tencent.mm");
                appInfo1.setLauncherName("com.tencent.mm.ui.tools.ShareImgUI");
                apps.add(0, appInfo1);

                ShareAppInfo appInfo2 = new ShareAppInfo();
                appInfo2.setAppName(getString(com.mmxjandroid.txcameracts.R.string.att));
                appInfo2.setIconRes(com.mmxjandroid.txcameracts.R.drawable.ama);
                appInfo2.setPackageName("com.tencent.mm");
                appInfo2.setLauncherName("com.tencent.mm.ui.tools.ShareToTimeLineUI");
                apps.add(1, appInfo2);
            }
        }
        // A null list gives an empty result. A non-null list without WeChat always gets here
        // holding at least the two inserted entries.
        if (apps == null || apps.isEmpty()) {
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            shareAppInfos.addAll(apps);
        }
        return shareAppInfos;
    }

    public final void setupViews() {
        // Depends on getView(), so it must run after onCreateView has returned a view; each lookup
        // is null-checked.
        ShareAdapter shareAdapter = new ShareAdapter(getContext(), buildShareList(), this, 1, false);
        View view = getView();
        RecyclerView recyclerView = view == null ? null : view.findViewById(com.filter.camera.lite.R.id.dialog_h5_share_list);

        if (recyclerView != null) {
            recyclerView.setAdapter(shareAdapter);
            // Three columns per row.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, 1));
        }

        View view2 = getView();
        FrameLayout frameLayout = view2 == null ? null : view2.findViewById(com.filter.camera.lite.R.id.fl_share_container);

        if (frameLayout != null) {
            // Tapping the backdrop container dismisses the dialog, since outside-touch cancelling
            // is turned off in onCreateView.
            frameLayout.setOnClickListener(v -> {
                H5ShareDialog.this.dismiss();
            });
        }

        View view3 = getView();
        LinearLayout linearLayout = view3 != null ? view3.findViewById(com.filter.camera.lite.R.id.ll_share_content) : null;
        if (linearLayout != null) {
            // Consumes clicks on the content so they don't reach the container, which dismisses the dialog
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                }
            });
        }
    }

    /**
     * A non-null target is always shared as a WeChat webpage built from shareUrl, shareTitle,
     * shareDesc and the thumbnail. Without an attached activity, nothing is shared.
     */
    public final void share(ShareAppInfo shareAppInfo) {
        if (shareAppInfo != null) {
            Bitmap bitmap = shareBitmap;
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), com.mmxjandroid.txcameracts.R.mipmap.c);
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {

                FragmentActivity activity2 = activity;
                // True only for the timeline launcher; createWebpage receives it as its first
                // argument.
                boolean isFriendLauncher = "com.tencent.mm.ui.tools.ShareToTimeLineUI".equals(shareAppInfo.getLauncherName());

                ShareMedia createWebPageInfo = ShareMedia.createWebpage(isFriendLauncher, shareUrl, bitmap, shareTitle, shareDesc);
                WeChatHelper.holder.get().share(activity2, createWebPageInfo);
                return;
            }

        } else {
            ArrayList<String> arrayList = new ArrayList<>();
            // noFile stays true and the list empty when localPath is null or names a missing file.
            // An existing file gives a one-item list and noFile false.
            boolean noFile = true;
            if (localPath == null) {
                noFile = true;
            } else {
                File file = new File(localPath);
                if (file.exists()) {
                    noFile = false;
                    arrayList.add(localPath);
                }
            }

            ShareUtils.startShare(getActivity(), shareAppInfo, title, null, arrayList, noFile);
        }

    }

    public final void show(FragmentActivity act) {
        // Any exception while showing, such as when the activity's state is already saved, is
        // swallowed, and the dialog just doesn't appear.
        try {
            show(act.getSupportFragmentManager(), "transmit");
        } catch (Exception e) {
        }
    }
}
