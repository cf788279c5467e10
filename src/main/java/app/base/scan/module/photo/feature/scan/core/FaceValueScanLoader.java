/*
 * Runs a face-value scan in two background stages, each handing its result back on the UI thread.
 * execute checks the source URLs, starts the page loader and runs loadFaceInfo, which downloads
 * the image, gets the text to send, requests faces and fills the shared bitmap field;
 * onConfigLoaded then calls showResult or showError. showResult renders a result layout offscreen
 * from that bitmap and the face, snapshots it twice and hands both snapshots to decodeFaces, whose
 * list reaches setFaces through onListLoaded. Failures set a negative error code before showError,
 * and each UI-thread step stops early once the loader is cancelled.
 */
package app.base.scan.module.photo.feature.scan.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import app.widget.BitmapLayout;

import app.codec.ApiException;
import photo.watermark.FilterRegistry;
import photo.watermark.UserSession;
import photo.watermark.ResourceKeys;
import photo.watermark.ChangeFaceApi;
import photo.watermark.ShareView;
import app.base.scan.module.photo.FaceValueLayouts;
import app.base.scan.module.photo.FaceValueResultIds;
import app.base.scan.module.photo.ScannedFace;
import app.base.scan.module.photo.TopSpaceHeight;
import photo.watermark.FaceOverlay;
import app.ads.camera.module.StringDecryptor;

import base.Done;
import kotlin.jvm.internal.Intrinsics;
import base.util.App2;
import base.util.ListDefaults;

import common.system.scan.core.ScanNetworkChecker;
import app.cache.util.AppFacade;

public final class FaceValueScanLoader extends BaseScanLoader {

    /**
     * Written on a background thread in loadFaceInfo, replaced by the overlaid image when overlay
     * succeeds, read in showResult, and recycled and cleared in onDestroy.
     */
    public Bitmap bitmap;

    @Override
    public int getType() {
        return FilterRegistry.INSTANCE.getInt(StringDecryptor.decode("EQJWIQI+C14w"));
    }

    @Override
    public void execute() {
        final Context context = getContext();
        // Without a context nothing can be loaded or inflated, so the scan exits without setting
        // an error code.
        if (context == null) {
            return;
        }
        // Clears a code left by an earlier run, so a failure code seen later belongs to this run.
        setErrorCode(0);
        final ScanPicture item = getSource();
        CharSequence currentUrl = item == null ? null : item.getUrl();
        boolean emptyUrl = currentUrl == null || currentUrl.length() == 0;
        // 两个地址都不能为空
        if (!emptyUrl) {
            // Reached only when the main URL is non-empty; the fallback must be non-empty too, so
            // a set URL with an empty fallback still ends in -1003.
            final ScanPicture current = getSource();
            currentUrl = current == null ? null : current.getFallbackUrl();
            emptyUrl = currentUrl == null || currentUrl.length() == 0;
        }
        if (emptyUrl) {
            setErrorCode(-1003); //URL错误
            showError();
            return;
        }
        final ScanPageView adLoader = getLoader();
        if (adLoader != null) {
            // The page loader is started on the calling thread before the background work is
            // queued.
            adLoader.load();
        }
        // loadFaceInfo blocks on a Glide download and a network request, so it runs in the
        // background; its result is handled on Task.UI_THREAD_EXECUTOR because showResult inflates
        // and fills views.
        Task.callInBackground(() -> {
            return loadFaceInfo(context, FaceValueScanLoader.this);
        }).continueWith((Continuation<ScannedFace, Done>) task -> {
            return onConfigLoaded(FaceValueScanLoader.this, task);

        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled after recycling so the null check in showResult skips the recycled
        // bitmap.
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
    }


    /**
     * 显示结果
     */
    @SuppressLint("InflateParams")
    public final void showResult(ScannedFace dimension) {
        // A result can still arrive from the background task after cancellation; this check keeps
        // it from inflating views.
        if (isCancelled()) {
            return;
        }
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // Inflated with no parent, so the layout is not attached to a window and is only drawn
        // into bitmaps.
        final View layout = LayoutInflater.from(context).inflate(FaceValueLayouts.layout_face_value, null, false);
        final BitmapLayout container = (BitmapLayout) layout.findViewById(FaceValueResultIds.cl_result_container);
        final ImageView srcView = (ImageView) layout.findViewById(FaceValueResultIds.iv_face_value_src);
        final TextView scoreView = (TextView) layout.findViewById(FaceValueResultIds.tv_face_value);
        final TextView descView = (TextView) layout.findViewById(FaceValueResultIds.tv_face_value_desc);
        final TextView rateView = (TextView) layout.findViewById(FaceValueResultIds.tv_face_value_result_rate);
        final TextView scoreDetailView = (TextView) layout.findViewById(FaceValueResultIds.tv_face_value_result_score);
        final TextView shareView = (TextView) layout.findViewById(FaceValueResultIds.iv_water_mark);

        // Each view is null-checked, so a layout lacking one of them still fills the rest.
        if (bitmap != null && srcView != null) {
            srcView.setImageBitmap(bitmap);
        }
        if (scoreView != null) {
            scoreView.setText(String.valueOf(dimension.getScore()));
        }
        if (descView != null) {
            final ShareView shareCallback = UserSession.INSTANCE.getShareView();
            // No share view and a null description both leave the description empty.
            String desc = shareCallback == null ? "" : shareCallback.describe(dimension.getRawValue());
            if (desc == null) {
                desc = "";
            }
            descView.setText(desc);
        }

        if (rateView != null) {
            rateView.setText(dimension.getLevel());
        }
        // The localized suffix is appended to the score, so a score of 85 shows as 85 followed by
        // that suffix.
        String points = context.getString(ResourceKeys.points);
        Intrinsics.checkNotNullExpressionValue(points, StringDecryptor.decode("Ah5BewoEHmohHwgEXn0/TxlNJwQPDRclAggETSZE"));
        if (scoreDetailView != null) {
            scoreDetailView.setText(dimension.getScore() + points);
        }

        // An unattached view has no size, so it is measured with UNSPECIFIED specs to take its
        // natural size and then laid out at that size before any snapshot.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        // The first snapshot is taken while the share view is visible and the second after it is
        // hidden, so the order of these lines decides which bitmap shows that view.
        Bitmap result = container.getBitmap();
        shareView.setVisibility(View.INVISIBLE);
        final Bitmap target = container.getBitmap();
        // Rechecked just before the background step is queued.
        if (isCancelled()) {
            return;
        }
        // decodeFaces gets the hidden-view snapshot as its source and the visible-view snapshot as
        // its target; its list is applied back on the UI thread.
        Task.callInBackground(() -> decodeFaces(target, FaceValueScanLoader.this, context, result)).continueWith((Continuation<List, Done>) task -> {
            return onListLoaded(FaceValueScanLoader.this, task);
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public String buildUrl(ScannedFace dimension) {
        Intrinsics.checkNotNullParameter(dimension, StringDecryptor.decode("BwtaMA=="));
        // Yields an empty string; this loader's request is made in loadFaceInfo.
        return "";
    }


    @Override
    public int getCacheTime() {
        // Zero cache time, unlike the TTL used by the age loader.
        return 0;
    }

    public static final Done onListLoaded(FaceValueScanLoader loaderUnit, Task<List> task) {
        Intrinsics.checkNotNullParameter(loaderUnit, StringDecryptor.decode("FQJQJklR"));
        // A result arriving after cancellation is dropped, still returning Done.OK so the task
        // chain ends normally.
        if (loaderUnit.isCancelled()) {
            return Done.OK;
        }
        List list = task.getResult();
        // Null and empty lists are treated alike, so the empty list decodeFaces returns after an
        // error leads to showError with the code it set.
        boolean empty = (list == null || list.isEmpty());
        if (empty) {
            loaderUnit.showError();
        } else {
            loaderUnit.setFaces(task.getResult());
        }
        return Done.OK;
    }

    public static final Done onConfigLoaded(FaceValueScanLoader loaderUnit, Task<ScannedFace> task) {
        Intrinsics.checkNotNullParameter(loaderUnit, StringDecryptor.decode("FQJQJklR"));
        if (loaderUnit.isCancelled()) {
            return Done.OK;
        }
        ScannedFace result = task.getResult();
        // Null stands for any failure in loadFaceInfo; the error code it set, if any, is left for
        // showError.
        if (result != null) {
            loaderUnit.showResult(result);
        } else {
            loaderUnit.showError();
        }
        return Done.OK;

    }

    public static final ScannedFace loadFaceInfo(Context context, FaceValueScanLoader loader) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decode("RQlNLQ=="));
        Intrinsics.checkNotNullParameter(loader, StringDecryptor.decode("FQJQJklR"));
        final Bitmap input;
        try {
            // Blocks until Glide delivers the image at its original size, which is why this method
            // runs on a background thread.
            input = Glide.with(context).asBitmap()
                    .load(loader.getSource() == null ? null : loader.getSource().getUrl())
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            // 图片加载失败
            loader.setErrorCode(-1004);
            return null;
        }
        try {
            if (input == null) {
                return null;
            }
            // Stored before the checks below, so the downloaded bitmap stays in the field even if
            // a later step fails.
            loader.bitmap = input;
            ShareView shareCallback = UserSession.INSTANCE.getShareView();
            // The string returned by the share view's saveImage is used as the text to send; no
            // share view, or a null result, leaves it empty and stops with -1005.
            String recognizedText = shareCallback == null ? null : shareCallback.saveImage(context, input, false);
            if (recognizedText == null) {
                recognizedText = "";
            }
            loader.setRecognizedText(recognizedText);
            boolean empty = (loader.getRecognizedText().length() == 0);//要识别的文字为空
            if (empty) {
                //没有识别到文字
                loader.setErrorCode(-1005);
                return null;
            }
            ShareView shareView = UserSession.INSTANCE.getShareView();
            // A missing share view counts as invalid and gives -1002.
            boolean invalid = shareView == null ? true : !shareView.isValid(input);
            if (invalid) {
                loader.setErrorCode(-1002); //Bitmap 格式错误
                return null;
            }
            // The network is checked only after the local steps, so text and format errors are
            // reported first.
            boolean state = ScanNetworkChecker.isNetworkAvailable(AppFacade.getContext());
            if (!state) {
                //网络不可用
                loader.setErrorCode(-1001);
                return null;
            }
            // The request sends the recognized text and this loader's type; only the first
            // returned face is used.
            List<ScannedFace> faces = ChangeFaceApi.requestFaces(ChangeFaceApi.INSTANCE, loader.getRecognizedText(), null, true, loader.getType(), 2, null).getFaces();
            if (faces.isEmpty()) {
                //没有从后台获取到LABEL
                loader.setErrorCode(-1006);
                return null;
            }
            // If the overlay returns null the un-overlaid bitmap stays in the field, and the first
            // face is returned either way.
            Bitmap result = FaceOverlay.overlay(loader.bitmap, (ScannedFace) App2.getAt(faces, 0));
            if (result != null) {
                loader.bitmap = result;
            }
            return (ScannedFace) App2.getAt(faces, 0);
        } catch (ApiException e) {
            // Server errors pass their own code and message through; other exceptions collapse
            // into -1000.
            loader.setErrorCode(e.getCode());
            final String message = e.getErrorMessage();
            loader.setErrorMessage(message == null ? "" : message);
            return null;
        } catch (Exception e) {
            loader.setErrorCode(-1000);
            return null;
        }
    }


    public static final List decodeFaces(Bitmap bitmap, FaceValueScanLoader loader, Context context, Bitmap targetBitmap) {
        Intrinsics.checkNotNullParameter(loader, StringDecryptor.decode("FQJQJklR"));
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decode("RQlNLQ=="));
        // A null source snapshot records -1007 and returns an empty list, which onListLoaded turns
        // into showError.
        if (bitmap == null) {
            loader.setErrorCode(-1007);
            return ListDefaults.empty();
        }
        try {
            TopSpaceHeight topSpaceHeight = TopSpaceHeight.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(targetBitmap, StringDecryptor.decode("AwNNOAwRPVghCBMnWCcG"));
            // Any exception from TopSpaceHeight.apply yields -1000 and an empty list.
            return topSpaceHeight.apply(context, bitmap, targetBitmap);
        } catch (Exception e) {
            loader.setErrorCode(-1000);
            return ListDefaults.empty();
        }
    }




}
