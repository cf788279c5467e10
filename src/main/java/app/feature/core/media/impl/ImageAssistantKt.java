/*
 * Handles the image actions that a gallery or preview screen calls: sharing, renaming, confirming
 * a delete, reporting, listing paths and showing a preview ad. Most callbacks first narrow the
 * Context to an Activity or FragmentActivity and return silently if that fails. One decrypted
 * fragment tag links the delete flow to the loading dialog: showDeleteConfirm shows the dialog
 * under that tag, and onInit and onUpdateText find it by the same tag to dismiss it or change its
 * text. Results go back through the given Handler: message 0 after a delete is confirmed, and
 * message 3 with the new path after a rename.
 */
package app.feature.core.media.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;

import app.ads.camera.module.ReportSender;
import app.ads.camera.module.StringDecryptor;
import app.config5.ShareMessageConfig;
import app.cutout.dialog.CommonDialogFragment;
import app.base.core.common.gallery.helper.RenameDialog;
import app.base.core.common.gallery.helper.PathListDialog;
import app.notification.GalleryLoader;
import app.base.core.common.gallery.media.MediaFiles;
import app.cache.storage.Throttle;
import app.camera.hardware.internal.preview.PreviewLauncher;
import app.base.core.common.ui.support.LoadingDialogFragment;
import app.base.core.widget.ToastUtils;
import app.feature.core.helper.api.SharePicture;
import app.feature.core.helper.api.ImageActionListener;

public final class ImageAssistantKt implements ImageActionListener, Parcelable {

    /**
     * The class has no fields, so creating it from a parcel reads back and discards the one int
     * that writeToParcel wrote, then returns a fresh instance.
     */
    public static final Parcelable.Creator<ImageAssistantKt> CREATOR = new Parcelable.Creator<ImageAssistantKt>() {
        @Override
        public final ImageAssistantKt createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new ImageAssistantKt();
        }

        @Override
        public final ImageAssistantKt[] newArray(int size) {
            return new ImageAssistantKt[size];
        }
    };

    public ImageAssistantKt() {
    }

    /**
     * Trims characters at or below the space character from both ends of the typed name, then
     * shows an error toast if nothing is left, or passes the trimmed name to handleRename. For
     * example, "  pic " becomes "pic", and "   " moves start past end, so subSequence(start, end +
     * 1) is empty.
     */
    public static final void validateAndRename(Context context, ImageAssistantKt obj, String oldFilePath, Handler handler, String input) {
        // Trim leading and trailing whitespace from the entered name
        int end = input.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            // Until the first non-blank character is found, this tests the front of the string;
            // after that it tests the back.
            boolean isWhitespace = input.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                    // The continue re-enters the loop with the flag set, so the same pass goes on
                    // to check the end index.
                    continue;
                }
                start++;
                continue;
            }
            if (!isWhitespace) {
                break;
            }
            end--;
        }
        String newName = input.subSequence(start, end + 1).toString();
        if (newName.length() == 0) {
            // newName is empty here, so the toast shows only the resource text.
            ToastUtils.show(context, context.getString(R.string.xk) + newName, 1);
        } else {
            obj.handleRename(context, newName, oldFilePath, handler);
        }
    }

    @Override
    public void onInit(Context context) {
        // Does nothing unless the context is a FragmentActivity that holds a LoadingDialogFragment
        // under the loading tag.
        LoadingDialogFragment loadingDialogFragment = null;
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(StringDecryptor.decrypt("AA5VOgwFA1cyCQgLVToK"));
            if (findFragmentByTag instanceof LoadingDialogFragment) {
                loadingDialogFragment = (LoadingDialogFragment) findFragmentByTag;
            }
            if (loadingDialogFragment == null) {
                return;
            }
            loadingDialogFragment.dismiss();
        }
    }

    @Override
    public void onShare(Context context, String url) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null) {
            return;
        }
        if (url.length() == 0) {
            return;
        }
        // A null SharePicture ends the share quietly, and no send is attempted.
        SharePicture create = GalleryLoader.create().setName(url);
        if (create == null) {
            return;
        }
        MediaFiles.send(create, activity, R.string.xv);
    }

    @Override
    public void onShowConfirm(Context context, String message, Handler handler) {
        FragmentActivity activity = null;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        if (activity == null) {
            return;
        }
        showDeleteConfirm(activity, handler);
    }

    /**
     * Shows the confirmation dialog. On confirm, it shows a loading dialog under the tag that
     * onInit and onUpdateText look up, starts its auto-dismiss, and signals the caller with
     * message 0 after 1500 ms.
     */
    public final void showDeleteConfirm(FragmentActivity activity, Handler handler) {
        FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
        String string = activity.getString(R.string.qn);
        String string2 = activity.getString(R.string.qk);
        String string3 = activity.getString(R.string.aui);
        String string4 = activity.getString(R.string.a8u);
        CommonDialogFragment newInstance = CommonDialogFragment.newInstance(activity, string, string2, 8, string4, string3, true, true);
        newInstance.setListener(new CommonDialogFragment.Listener() {
            @Override
            public void onConfirm(int id) {
                FragmentTransaction beginTransaction2 = activity.getSupportFragmentManager().beginTransaction();
                LoadingDialogFragment newInstance2 = LoadingDialogFragment.newInstance(activity.getResources().getString(R.string.qu), false);
                newInstance2.show(beginTransaction2, StringDecryptor.decrypt("AA5VOgwFA1cyCQgLVToK"));
                newInstance2.startAutoDismiss();
                handler.sendEmptyMessageDelayed(0, 1500L);
            }

            @Override
            public void onEnable(int id) {
            }
        });
        // The confirmation dialog uses a different tag from the loading dialog, so lookups by the
        // loading tag never find it.
        newInstance.show(beginTransaction, StringDecryptor.decrypt("BQ9VMBkEDlA0AQ4N"));
    }

    @Override
    public void onReport(Context context, String type, String input, int error) {
        // The throttle is checked before anything else, so a rejected call returns even when the
        // other inputs are valid.
        if (!Throttle.isAllowed()) {
            return;
        }
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        if (type.length() == 0) {
            return;
        }
        // Passes the error code, the type, a fixed decrypted key (also used by onShowBanner) and
        // the raw input.
        ReportSender.send(activity, error, type, StringDecryptor.decrypt("BgtVOQgTE2YxCBULUDkyEQteMA=="), input);
    }

    @Override
    public void onShowList(Context context, String input) {
        if (input.length() == 0) {
            return;
        }
        ArrayList<String> list = MediaFiles.get5Parts(context, input);
        // A null list is treated the same as an empty one: no dialog is shown.
        if (list != null && list.size() > 0) {
            PathListDialog listDialog = new PathListDialog(context, list, R.style.c);
            // Item clicks go to onListItemClick, which does nothing.
            listDialog.setOnItemClickListener(ImageAssistantKt::onListItemClick);
            listDialog.show();
        }
    }

    /**
     * Cuts oldFilePath just after the last match of a decrypted separator, then appends newName
     * and a decrypted suffix to build newPath. If the separator is at index 5, the prefix is
     * characters 0 through 5. If there is no match, the method returns with no toast and no
     * message.
     */
    public final void handleRename(Context context, String newName, String oldFilePath, Handler handler) {
        if (oldFilePath.length() == 0) {
            return;
        }
        int dotIndex = oldFilePath.lastIndexOf(StringDecryptor.decrypt("Tg=="));
        if (dotIndex > -1) {
            String prefix = oldFilePath.substring(0, dotIndex + 1);
            String newPath = prefix + newName + StringDecryptor.decrypt("TwBJMg==");
            // The rename itself gets only the old path and the bare new name. newPath is sent to
            // the handler only when the rename succeeds.
            if (new MediaFiles(context).setName(oldFilePath, newName)) {
                ToastUtils.show(context, context.getString(R.string.xu), 1);
                Message message = Message.obtain();
                message.what = 3;
                message.obj = newPath;
                handler.sendMessage(message);
            } else {
                ToastUtils.show(context, context.getString(R.string.xt), 1);
            }
        }
    }

    @Override
    public void onUpdateText(Context context, String message) {
        // Uses the same tag lookup as onInit but changes the dialog's text instead of dismissing
        // it.
        LoadingDialogFragment loadingDialogFragment = null;
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(StringDecryptor.decrypt("AA5VOgwFA1cyCQgLVToK"));
            if (findFragmentByTag instanceof LoadingDialogFragment) {
                loadingDialogFragment = (LoadingDialogFragment) findFragmentByTag;
            }
            if (loadingDialogFragment == null) {
                return;
            }
            loadingDialogFragment.updateMessage(message);
        }
    }

    @Override
    public void onShowRenameDialog(Context context, String input, Handler handler) {
        // The dialog's callback passes the typed text to validateAndRename, with input used as the
        // old file path.
        new RenameDialog(context, R.style.c,
                newName -> validateAndRename(context, this, input, handler, newName), context.getString(R.string.xs)).show();
    }

    @Override
    public void onShowBanner(Context context, String url) {
        // Uses the same throttle gate as onReport, so both actions are limited by one shared
        // check.
        if (!Throttle.isAllowed()) {
            return;
        }
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        if (url.length() == 0) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        // The single url is wrapped in a list, and the config value is read under the same
        // decrypted key that onReport sends.
        PreviewLauncher.showAd(activity, list, true,
                ShareMessageConfig.instance().get(StringDecryptor.decrypt("BgtVOQgTE2YxCBULUDkyEQteMA==")), 20000);
    }

    // Clicks on list items need no action
    public static final void onListItemClick(View view) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // createFromParcel reads exactly one int, so these two methods must stay in step.
        parcel.writeInt(1);
    }
}
