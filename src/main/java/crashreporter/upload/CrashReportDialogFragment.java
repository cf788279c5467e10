package crashreporter.upload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import org.crashrecovery.service.CrashDetailsActivity;

import app.ads.camera.module.StringDecryptor;

import app.cache8.CacheArchive;
import app.cache8.CacheFiles;
import app.cache8.CrashPrefs;

import app.crash.handler.StringIds;

public class CrashReportDialogFragment extends DialogFragment {

    public CrashReportInfo info;
    public int dialogType;

    public static void showUploadDialog(final Activity activity, final CrashReportInfo info) {
        showDialog(activity, 1, info);
    }

    public static void showProgressDialog(final Activity activity, final CrashReportInfo info) {
        showDialog(activity, 2, info);
    }

    public static void cleanupAndKill(final Context context, final CacheArchive archive) {
        Thread task = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != archive) {
                        archive.deleteCache();
                    }
                    CacheFiles.clearFiles(context);
                    CrashPrefs.reset(context);
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        task.start();
    }

    public static void showDialog(Activity activity, int dialogType, CrashReportInfo info) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        DialogFragment dialog = new CrashReportDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(StringDecryptor.decrypt(""), info);
        args.putInt(StringDecryptor.decrypt(""), dialogType);
        dialog.setArguments(args);
        dialog.show(activity.getFragmentManager(), StringDecryptor.decrypt("") + dialogType);
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            info = args.getParcelable(StringDecryptor.decrypt(""));
            dialogType = args.getInt(StringDecryptor.decrypt(""));
        }

        if (null == info && null != savedInstanceState) {
            Bundle savedState = savedInstanceState.getBundle(StringDecryptor.decrypt(""));
            if (null != savedState) {
                info = savedState.getParcelable(StringDecryptor.decrypt(""));
                dialogType = savedState.getInt(StringDecryptor.decrypt(""));
            }
        }

        if (null == info) {
            Activity activity = getActivity();
            if (null != activity) {
                activity.finish();
            } else {
                System.exit(0);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = null;

        if (1 == dialogType) {
            dialog = createUploadDialog();
        } else if (2 == dialogType) {
            dialog = createProgressDialog();
        } else {
            dialog = createResultDialog(3 == dialogType);
        }

        this.setCancelable(false);

        if (null == dialog) {
            System.exit(0);
        }

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        Bundle savedState = new Bundle();
        savedState.putParcelable(StringDecryptor.decrypt(""), info);
        savedState.putInt(StringDecryptor.decrypt(""), dialogType);
        outState.putBundle(StringDecryptor.decrypt(""), savedState);
    }

    public final Dialog createUploadDialog() {
        final Activity activity = getActivity();
        if (null == activity || null == info) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringIds.cr_title);
        builder.setMessage(getString(StringIds.cr_upload_description, info.crashId));
        builder.setPositiveButton(StringIds.cr_btn_upload, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dismiss();

                CrashPrefs.setUploading(getActivity(), true);
                CrashReportDialogFragment.showProgressDialog(activity, info);

                CrashReportUploadTask task = new CrashReportUploadTask(activity, info);
                task.execute();
            }
        });
        builder.setNeutralButton(getString(StringIds.cr_btn_detail), new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent intent = new Intent(getActivity(), CrashDetailsActivity.class);
                intent.putExtra(StringDecryptor.decrypt(""), info.crashId);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(StringIds.cr_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dismiss();
                cleanupAndKill(activity, info.archive);
                getActivity().finish();
            }
        });

        return builder.create();
    }

    public final Dialog createProgressDialog() {
        final Activity activity = getActivity();
        if (null == activity) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringIds.cr_title);
        builder.setMessage(StringIds.cr_upload_progress);
        builder.setNegativeButton(StringIds.crash_button_hide, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dismiss();
                getActivity().finish();
            }
        });

        return builder.create();
    }

    public final void finishAndKill() {
        getActivity().finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public final Dialog createResultDialog(boolean success) {
        final Activity activity = getActivity();
        if (null == activity || null == info) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringIds.cr_title);
        builder.setMessage(getString(success ? StringIds.cr_upload_ok : StringIds.cr_upload_error, info.crashId));
        builder.setPositiveButton(StringIds.cr_btn_start, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dismiss();

                try {
                    Context context = activity;
                    Intent newApp = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    newApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(newApp);
                } catch (Exception e) {
                }

                finishAndKill();
            }
        });
        builder.setNegativeButton(StringIds.cr_btn_nostart, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dismiss();
                finishAndKill();
            }
        });

        return builder.create();
    }
}
