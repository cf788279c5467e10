/*
 * Builds and launches ACTION_SEND intents that share text, a Uri plus text, or image files.
 * startShare is the entry point: with a target app it pins the intent to that package and
 * component and starts it directly, otherwise it wraps the intent in the system chooser. It fills
 * the intent with exactly one add* helper, tried in order: the com.tencent.mm timeline component,
 * text-only mode, the com.tencent.mm image component, a Uri, then generic images or text. getUri
 * turns files into Uris according to FeatureFlags, and ShareBuilder gathers the same arguments and
 * forwards them to startShare.
 */
package app.config3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cache.storage.FeatureFlags;
import app.ads.camera.module.storage.FileUtils;
import app.ads.camera.module.config3.bean.ShareAppInfo;
import com.mmxjandroid.txcameracts.R;

@SuppressWarnings("ALL")
public class ShareUtils {

    /**
     * Fluent holder for startShare's arguments; uri has no setter and is set through its public
     * field.
     */
    public static class ShareBuilder {
        public Context context;
        //用于存储图片的路径 多张图片，支持单张图片
        public List<String> imagePaths;

        public String text;
        public Uri uri;
        public ShareAppInfo target;
        public boolean textOnly;
        public ShareBuilder(Context context) {
            this.context = context;
        }

        public ShareBuilder setTarget(ShareAppInfo info) {
            target = info;
            return this;
        }

        public ShareBuilder setText(String str) {
            text = str;
            return this;
        }

        /**
         * Sends in text-only mode, then resets textOnly so a later send() uses the normal mode
         * choice again.
         */
        public void share() {
            textOnly = true;
            send();
            textOnly = false;
        }

        public ShareBuilder addImagePath(String path) {
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            // Empty and duplicate paths are skipped, so adding "a.jpg" twice keeps one entry.
            if (!TextUtils.isEmpty(path) && !imagePaths.contains(path)) {
                imagePaths.add(path);
            }
            return this;
        }

        public void send() {
            // The boolean result of startShare is not passed on to the caller.
            startShare(context, target, text, uri, imagePaths, textOnly);
        }
    }


    /**
     * 调用系统分享弹窗，指定目标应用时直接启动该应用
     *
     * @return 是否成功启动
     */
    /** The same as startShare, as the saved page calls it. */
    public static boolean share(Context context, @Nullable ShareAppInfo target, @Nullable String text, @Nullable Uri uri, @Nullable List<String> imagePaths, boolean textOnly) {
        return startShare(context, target, text, uri, imagePaths, textOnly);
    }

    /**
     * Returns true once startActivity has been called and false if any step throws, for example
     * ActivityNotFoundException when the target component is not installed.
     */
    public static boolean startShare(Context context, @Nullable ShareAppInfo target, @Nullable String text, @Nullable Uri uri, @Nullable List<String> imagePaths, boolean textOnly) {
        try {
            // 系统分享
            Intent intent = new Intent();
            String pn = null;
            if (target != null) {
                // Component plus package makes the intent explicit, so a chosen app opens without
                // a chooser.
                ComponentName componentName = new ComponentName(target.getPackageName(), target.getLauncherName());
                intent.setComponent(componentName);
                pn = target.getPackageName();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage(pn);
            }

            // The timeline component is tested before textOnly, so it gets the image intent even
            // in text mode.
            if (target != null && "com.tencent.mm".equals(target.getPackageName())
                    && "com.tencent.mm.ui.tools.ShareToTimeLineUI".equals(target.getLauncherName())) {
                addTimelineShare(context, text, imagePaths, intent);
            } else if (textOnly)
                addText(text, intent);
            else if (target != null && "com.tencent.mm".equals(target.getPackageName())
                    && "com.tencent.mm.ui.tools.ShareImgUI".equals(target.getLauncherName())) {
                addImages(context, text, imagePaths, intent);
            } else if (uri != null) {
                addUriShare(context, pn, text, uri, imagePaths, intent);
            } else {
                addGenericShare(context, pn, text, imagePaths, intent);
            }
            if (target != null) {
                context.startActivity(intent);
            } else {
                // Without a target, the user picks the app from a chooser titled with
                // R.string.share.
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 微信分享
     * @param context 上下文
     * @param text    文本
     * @param list    图片
     * @param intent  需要启动的Intent
     * @return 需要启动的Intent
     */
    public static Intent addImages(Context context, @Nullable String text, @Nullable List<String> list, @NonNull Intent intent) {
        //微信的分享
        intent.setAction(Intent.ACTION_SEND);
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        for (String path : list) {
            File shareFileDir = new File(path);
            if (shareFileDir.exists()) {
                // Each existing file becomes a Uri by SDK level: getUri from 7.1 on, a media-store
                // copy on 7.0, Uri.fromFile below; missing files are skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    imageUris.add(getUri(context, shareFileDir));
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    // android N 上无法使用 Uri.formFile
                    String selectedImagePath = shareFileDir.getAbsolutePath();
                    try {
                        // insertImage copies the file into the media store and returns its content
                        // Uri; any failure here is caught, so that file is simply left out.
                        String uriStr = MediaStore.Images.Media.insertImage(context.getContentResolver(), selectedImagePath, shareFileDir.getName(), null);
                        Uri tempUri = Uri.parse(uriStr);
                        imageUris.add(tempUri);
                    } catch (Exception ex) {

                    }
                } else {
                    imageUris.add(Uri.fromFile(shareFileDir));
                }
            }
        }
        // Only the first collected Uri is attached, so paths [a, b] share only a's image.
        if (imageUris.size() > 0) {
            //为intent设置传递的文件
            intent.putExtra(Intent.EXTRA_STREAM, imageUris.get(0));
        }
        // The read grant lets the receiver open content Uris; NEW_TASK allows the start from a
        // non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //这个是在新任务中开启intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/*");
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra("content", text);
        }
        return intent;
    }

    /**
     * 分享到朋友圈
     *
     * @return 需要启动的intent
     */
    public static Intent addTimelineShare(Context context, @Nullable String text, @Nullable List<String> list, @NonNull Intent intent) {
        Uri imageUri = null;
        intent.setAction(Intent.ACTION_SEND);
        // The break below stops at the first existing file; if none exists, EXTRA_STREAM is put
        // with a null Uri.
        for (String path : list) {
            File shareFileDir = new File(path);
            if (shareFileDir.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    imageUri = getUri(context, shareFileDir);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    // android N 上无法使用 Uri.formFile
                    String selectedImagePath = shareFileDir.getAbsolutePath();
                    try {
                        String uriStr = MediaStore.Images.Media.insertImage(context.getContentResolver(), selectedImagePath, shareFileDir.getName(), null);
                        Uri tempUri = Uri.parse(uriStr);
                        imageUri = tempUri;
                    } catch (Exception ex) {

                    }
                } else {
                    imageUri = Uri.fromFile(shareFileDir);
                }
                break;
            }
        }


        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // NO_HISTORY keeps the launched screen off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setType("image/*");
        // The text goes only in the "Kdescription" extra here, not in EXTRA_TEXT.
        intent.putExtra("Kdescription", text);
        return intent;
    }

    /**
     * 默认分享：图片或文本
     */
    public static Intent addGenericShare(Context context, @Nullable String packageName, @Nullable String text, @Nullable List<String> list, @NonNull Intent intent) {
        //默认分享
        String appName = context.getResources().getString(R.string.app_name);
        // Chooses by list size: one path gives ACTION_SEND with one stream, two or more give
        // ACTION_SEND_MULTIPLE, and none falls back to plain text.
        if (list != null && list.size() == 1) {
            intent.setAction(Intent.ACTION_SEND);
            File shareFileDir = new File(list.get(0));
            if (shareFileDir.exists()) {
                intent.putExtra(Intent.EXTRA_STREAM, getUri(context, shareFileDir));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setType("image/*");
        } else if (list != null && list.size() > 1) {
            //分享图片集合
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            for (String path : list) {
                File shareFileDir = new File(path);
                if (shareFileDir.exists()) {
                    imageUris.add(getUri(context, shareFileDir));
                }
            }
            // Missing files are dropped, so this list may be empty while the action is still
            // SEND_MULTIPLE.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
        } else if (text != null) {
            intent.setAction(Intent.ACTION_SEND);

            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra("content", text);
            intent.setType("text/plain");
        }

        // "com.whatsapp".contains(packageName) is a substring test, so a package such as "com"
        // also matches and then gets the app name as subject.
        if (!TextUtils.isEmpty(packageName) && "com.whatsapp".contains(packageName) && !TextUtils.isEmpty(text)) {
            intent.putExtra(intent.EXTRA_SUBJECT, appName);
            intent.putExtra(intent.EXTRA_TEXT, text);
        } else if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra("content", text);
        }
        return intent;
    }


    /**
     * Puts the same text under four keys, EXTRA_TEXT, sms_body, content and Kdescription, so
     * receivers reading any of them see it.
     */
    public static Intent addText(@Nullable String text, @NonNull Intent intent) {
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra("sms_body", text);
        intent.putExtra("content", text);
        intent.putExtra("Kdescription", text);
        return intent;
    }

    /**
     * 跨进程传输文字、uri
     *
     * @return 需要启动的intent
     */
    public static Intent addUriShare(Context context, @Nullable String packageName, @Nullable String text, Uri uri, @Nullable List<String> path, @NonNull Intent intent) {
        String appName = context.getResources().getString(R.string.app_name);
        intent.setAction(Intent.ACTION_SEND);
        // A null text becomes "", so text "Hi " and a Uri x give "Hi x", while null text and x
        // give "x".
        String str = "";
        if (text != null) {
            str = text;
        }

        if (!TextUtils.isEmpty(packageName) && "com.whatsapp".contains(packageName)) {
            if (path != null && path.size() == 1) {
                intent.setAction(Intent.ACTION_SEND);
                File shareFileDir = new File(path.get(0));
                if (shareFileDir.exists()) {
                    intent.putExtra(Intent.EXTRA_STREAM, getUri(context, shareFileDir));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            intent.setType("image/*");
            intent.putExtra(intent.EXTRA_SUBJECT, appName);
            intent.putExtra(intent.EXTRA_TEXT, str + uri);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, str + uri);
        }


        // Both branches end with the text and Uri also in sms_body and content.
        intent.putExtra("sms_body", str + uri);
        intent.putExtra("content", str + uri);

        return intent;
    }


    /**
     * 获取文件的uri
     *
     * @param context
     * @param file
     * @return
     */
    public static Uri getUri(Context context, File file) {
        // The authority must match a FileProvider declared under "<package>.fileprovider", and
        // getUriForFile throws IllegalArgumentException for files outside its configured paths.
        if (FeatureFlags.useFileProvider) {
            String authority = context.getPackageName() + ".fileprovider";
            return FileProvider.getUriForFile(context, authority, file);
        } else if (FeatureFlags.useFileUtils) {
            return FileUtils.getFileUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }


    /**
     * 创建分享
     *
     * @param context 上下文
     * @return ShareBuilder( Builder模式 )
     */
    public static ShareBuilder builder(Context context) {
        // Each call returns a new builder, so no fields carry over between shares.
        return new ShareBuilder(context);
    }
}
