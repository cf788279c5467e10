package app.ocr.main.core.feature.recognition.main.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import bolts.Task;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.widget.size.cache.model.ImageInfo;
import app.codec.ApiException;
import app.ads.camera.module.bridge.EventTrackerKt;
import photo.watermark.FilterRegistry;
import photo.watermark.UserSession;
import photo.watermark.ResourceKeys;
import photo.watermark.ChangeFaceApi;
import app.ads.camera.module.dispatchers.IdRes2;
import app.ocr.main.core.feature.OcrLookupResult;
import photo.watermark.FaceInfo;
import app.ocr.main.core.feature.TopSpaceHeight;
import app.ads.camera.module.StringDecryptor;
import photo.watermark.magic.module.feature.function.record.RecordItem;
import app.ocr.main.util.res.ResourceText;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.network.connectivity.NetworkUtils;
import app.cache.util.AppFacade;

/**
 * Base for one recognition run on a RecognitionImage. It loads the image, extracts text, requests faces and
 * then a lookup, and reports to the OcrRecognitionListener listener. Once cancelled is true, every later
 * callback stops without notifying anyone. Error codes used here: -1000 unexpected exception,
 * -1001 no network, -1002 session missing or bitmap rejected, -1003 empty item field, -1004 image
 * load failed, -1005 no text extracted, -1006 no faces, -1007 empty face text, -1008 empty lookup
 * result. ApiException codes are copied through unchanged.
 */
public abstract class BaseRecognitionTask {
    public OcrRecognitionListener listener;
    public Context context;
    public int errorCode;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean cancelled;
    public String resultText = "";
    public String errorMessage = "";
    public HashMap<String, String> cache = new HashMap();
    public HashMap<String, List<String>> listCache = new HashMap();
    public RecognitionImage tapItem;

    /**
     * Runs on a background thread from lookup(). It returns "" on every failure and records the
     * reason in errorCode, so callers only need to test for an empty string.
     */
    public static final String fetchTranslation(String text, BaseRecognitionTask callback) {
        try {

            List<OcrLookupResult> translations = ChangeFaceApi.INSTANCE.requestLookup(text, callback.getRequestType()).execute();
            if (translations.isEmpty()) {
                callback.setErrorCode(-1008);
                return "";
            }

            // Only the first entry is used. An entry with null or empty text counts as the same
            // failure as an empty list.
            OcrLookupResult firstTranslation = CollectionsKt.getOrNull(translations, 0);
            String resultText = firstTranslation == null ? null : firstTranslation.getText();
            if (resultText == null || resultText.length() == 0) {
                callback.setErrorCode(-1008);
                return "";
            }
            return resultText;

        } catch (ApiException e) {
            callback.setErrorCode(e.getCode());
            callback.setErrorMessage(e.getErrorMessage() == null ? "" : e.getErrorMessage());
            return "";
        } catch (Exception e) {
            callback.setErrorCode(-1000);
            return "";
        }
    }

    /**
     * Runs on the UI thread. The cancel check comes first so a run stopped while the background
     * work was in flight never reports.
     */
    public static final Unit handleResult(BaseRecognitionTask callback, Task task) {
        if (callback.isCancelled()) {
            return Unit.INSTANCE;
        }

        String result = (String) task.getResult();
        if (result.length() == 0) {
            callback.notifyFailure();
        } else {
            // The delay is given in seconds and converted to milliseconds, so 3 becomes 3000 ms.
            // The posted delivery goes on the main handler, and release() drops it if it is still
            // pending.
            int delaySeconds = callback.getDelaySeconds();
            callback.getHandler().postDelayed(() -> deliverText(callback, task), delaySeconds * 1000L);
        }

        return Unit.INSTANCE;
    }

    public static final void deliverText(BaseRecognitionTask callback, Task task) {
        String text = (String) task.getResult();
        callback.lookup(text);
    }

    public static final Unit handleDownload(BaseRecognitionTask callback, Context context, Task task) {
        if (callback.isCancelled()) {
            return Unit.INSTANCE;
        }

        String text = (String) task.getResult();
        if (text == null || text.length() == 0) {
            callback.notifyFailure();
        } else {
            // The list produced by show() is passed straight to notifyCached, which calls
            // notifyResult.
            TopSpaceHeight.show(TopSpaceHeight.INSTANCE, context, (String) task.getResult(), false,
                    (Function1<List<String>, Unit>) list -> {
                        callback.notifyCached(list);
                        return Unit.INSTANCE;
                    }, 4, null);
        }

        return Unit.INSTANCE;
    }

    /**
     * Ascending order by width. A negative result means the first face is narrower.
     */
    public static final int compareFaces(BaseRecognitionTask callback, FaceInfo first, FaceInfo second) {
        int firstWidth = callback.getFaceWidth(first);
        return firstWidth - callback.getFaceWidth(second);
    }

    /**
     * Runs off the UI thread because Glide's get() blocks. The steps are ordered so that each
     * failure sets its own code before the next step runs.
     */
    public static final String recognizeImage(Context context, BaseRecognitionTask callback, String key) {
        Bitmap bitmap = null;
        try {
            // Integer.MIN_VALUE for both sizes is Glide's original-size value, so the bitmap is
            // not scaled.
            bitmap = Glide.with(context).asBitmap().load(callback.getTapItem() == null ? null : callback.getTapItem().getText()).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            // A failed image load leaves the bitmap null, so the code below returns "".
            callback.setErrorCode(-1004);
        }

        try {
            if (bitmap == null) {
                return "";
            }

            IdRes2 session = UserSession.INSTANCE.getSession();
            String recognizedText = session == null ? null : session.extractText(context, bitmap, false);
            if (recognizedText == null) {
                recognizedText = "";
            }
            callback.setResultText(recognizedText);

            // Text extraction runs before the validity and network checks. On those later failures
            // resultText still holds the extracted text, and notifyFailure reports it.
            if (callback.getResultText().length() == 0) {
                callback.setErrorCode(-1005);
                return "";
            }

            IdRes2 currentSession = UserSession.INSTANCE.getSession();
            if (currentSession == null || !currentSession.isValid(bitmap)) {
                callback.setErrorCode(-1002);
                return "";
            }

            if (!NetworkUtils.isNetworkAvailable(AppFacade.getContext())) {
                callback.setErrorCode(-1001);
                return "";
            }

            // The extracted text is sent as the face request input, so the request depends on
            // resultText set above.
            List<FaceInfo> faces = ChangeFaceApi.requestFaces(ChangeFaceApi.INSTANCE, callback.getResultText(), null, true, callback.getRequestType(), 2, null).execute();
            if (faces.isEmpty()) {
                callback.setErrorCode(-1006);
                return "";
            }

            // pickFace is only consulted when there is more than one face. If it returns null, the
            // first face from the response is used.
            FaceInfo selectedFace = faces.size() > 1
                    ? (callback.pickFace(faces) == null ? faces.get(0) : callback.pickFace(faces))
                    : faces.get(0);

            String faceText = callback.getFaceText(selectedFace);
            if (faceText.length() == 0) {
                callback.setErrorCode(-1007);
                return "";
            }

            // The face text is stored under the image path plus source uri key. A later
            // startRecognition for the same item skips recognition, and notifyResult reads the
            // value back as the title.
            callback.getCache().put(key, faceText);
            return faceText;

        } catch (ApiException e) {
            callback.setErrorCode(e.getCode());
            callback.setErrorMessage(e.getErrorMessage() == null ? "" : e.getErrorMessage());
            return "";
        } catch (Exception ignored) {
            callback.setErrorCode(-1000);
            return "";
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setListener(OcrRecognitionListener listener) {
        this.listener = listener;
    }

    public String getTransferDesc() {
        String text = ResourceText.getString(ResourceKeys.transfer_desc);
        return text == null ? "" : text;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    public final OcrRecognitionListener getListener() {
        return this.listener;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final HashMap<String, String> getCache() {
        return this.cache;
    }

    /**
     * A null context or cancellation ends the call silently. No failure is reported in either
     * case.
     */
    public final void lookup(String text) {
        if (!this.cancelled) {
            Context context = this.context;
            if (context != null) {
                // Cache key: image path followed by source uri
                String key = this.tapItem != null ? this.tapItem.getImagePath() + this.tapItem.getSourceUri() : null;

                if (key == null) {
                    return;
                }
                Collection cachedList = this.listCache.get(key);
                // A non-empty cached list is delivered directly without a network request.
                if (cachedList != null && !cachedList.isEmpty()) {
                    notifyCached(this.listCache.get(key));
                    return;
                }
                Task.callInBackground(() -> fetchTranslation(text, this))
                        .continueWith(task -> handleDownload(this, context, task), Task.UI_THREAD_EXECUTOR);
            }
        }
    }

    public final RecognitionImage getTapItem() {
        return this.tapItem;
    }

    /**
     * abs() makes the width independent of the order of left and right. For example, left 120 and
     * right 40 give 80.
     */
    public final int getFaceWidth(FaceInfo face) {
        return Math.abs(face.getRect().getLeft() - face.getRect().getRight());
    }

    // Orders the faces by width and returns the first one of the resulting list.
    public final FaceInfo pickFace(List<FaceInfo> faces) {
        List ordered = null;
        if (faces != null) {
            List sortedFaces = CollectionsKt.sortedWith(faces, (first, second) -> compareFaces(this, first, second));
            if (sortedFaces != null) {
                ordered = CollectionsKt.toList(sortedFaces);
            }
        }

        return (FaceInfo) CollectionsKt.getOrNull(ordered == null ? CollectionsKt.emptyList() : ordered, 0);
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Dropping the handler callbacks cancels any delayed deliverText posted by handleResult.
     */
    public void release() {
        this.cancelled = true;
        this.listener = null;
        this.handler.removeCallbacksAndMessages(null);
    }

    public final Handler getHandler() {
        return this.handler;
    }

    /**
     * The text reported falls back to the item text when nothing was extracted. The listener gets
     * the error code and message first, then the same text is placed at both list positions, so
     * notifyResult opens with identical first and second values.
     */
    public final void notifyFailure() {
        if (this.cancelled) {
            return;
        }
        String message = this.computeMessage();
        String text = this.resultText;
        if (text.length() == 0) {
            text = getTapItem() == null ? null : getTapItem().getText();
        }

        OcrRecognitionListener listener = this.listener;
        if (listener != null) {
            listener.onResult(text, this.errorCode, message);
        }

        ArrayList<String> list = new ArrayList<>();
        list.add(text == null ? "" : text);
        list.add(text == null ? "" : text);
        this.notifyResult(list);
    }

    public final void setTapItem(RecognitionImage tapItem) {
        this.tapItem = tapItem;
    }

    /**
     * Setting cancelled here stops every later handleResult, handleDownload, notifyFailure and
     * notifyCached from reporting.
     */
    public void logStart() {
        this.cancelled = true;
        String eventName = StringDecryptor.decrypt("Bx9XCh8EGUw5GT4aWDII");
        String eventAction = StringDecryptor.decrypt("AwtaPg==");
        String imagePath = this.tapItem == null ? null : this.tapItem.getImagePath();
        FilterRegistry registry = FilterRegistry.INSTANCE;
        RecognitionImage item = this.tapItem;
        EventTrackerKt.logEvent$default(eventName, null, eventAction, null, null, null, null, null, imagePath, null,
                registry.getValue(item != null ? item.getOutputPath() : null), null, null, null, null,
                null, null, 129786, null);
    }

    /**
     * The key is "" when there is no image path, so the title lookup then finds nothing unless
     * something was cached under "". Nothing is opened when there is no context or no session.
     */
    public void notifyResult(List<String> result) {
        Context context = this.context;
        if (context == null) {
            return;
        }
        String key = "";
        String imagePath = this.tapItem == null ? null : this.tapItem.getImagePath();
        if (imagePath != null) {
            RecognitionImage sourceItem = this.tapItem;
            key = imagePath + (sourceItem == null ? null : sourceItem.getSourceUri());
        }

        ImageInfo info = new ImageInfo();

        FilterRegistry registry = FilterRegistry.INSTANCE;
        RecognitionImage pathItem = this.getTapItem();
        info.path = registry.getValue(pathItem == null ? null : pathItem.getOutputPath());

        RecognitionImage descriptionItem = this.getTapItem();
        info.description = (descriptionItem == null ? null
                : descriptionItem.getOutputPath() + StringDecryptor.decrypt("Pg=="))
                + StringDecryptor.decrypt("Bx9X");

        info.title = this.getCache().get(key);

        info.enabled = false;
        RecognitionImage sourceItem = this.getTapItem();
        info.source = sourceItem == null ? null : sourceItem.getOutputPath();
        info.mode = 1;

        IdRes2 session = UserSession.INSTANCE.getSession();
        if (session == null) {
            return;
        }

        // Index 1 is passed before index 0. A list shorter than two gives null for the missing
        // entries.
        String second = result == null ? null : CollectionsKt.getOrNull(result, 1);
        String first = result == null ? null : CollectionsKt.getOrNull(result, 0);

        RecognitionImage outputItem = this.tapItem;
        String outputPath = outputItem == null ? null : outputItem.getOutputPath();

        session.open(context, second, first, info, outputPath);
    }

    public final String getResultText() {
        return this.resultText;
    }

    /**
     * Sets cancelled like logStart, so the run stops reporting after this event.
     */
    public void logDetect() {
        this.cancelled = true;
        String eventName = StringDecryptor.decrypt("Bx9XCh8EGUw5GT4aWDII");
        String eventAction = StringDecryptor.decrypt("EQJWIQI+CFg2Bg==");
        String imagePath = this.tapItem == null ? null : this.tapItem.getImagePath();
        FilterRegistry registry = FilterRegistry.INSTANCE;
        RecognitionImage item = this.tapItem;
        EventTrackerKt.logEvent$default(eventName, null, eventAction, null, null, null, null, null, imagePath, null,
                registry.getValue(item != null ? item.getOutputPath() : null), null, null, null, null,
                null, null, 129786, null);
    }

    public final void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public void logRecord(RecordItem record) {
        String eventName = StringDecryptor.decrypt("Bx9XCh8EGUw5GT4aWDII");
        String eventAction = StringDecryptor.decrypt("Bg9YJw==");
        String value = record == null ? null : record.getValue();
        FilterRegistry registry = FilterRegistry.INSTANCE;
        RecognitionImage item = this.tapItem;
        EventTrackerKt.logEvent$default(eventName, null, eventAction, null, null, null, null, null, value, null,
                registry.getValue(item != null ? item.getOutputPath() : null), null, null, null, null,
                null, null, 129786, null);
    }

    public abstract int getDelaySeconds();

    public abstract int getRequestType();

    public abstract String getFaceText(FaceInfo face) throws ApiException;

    /**
     * A server message is used only for codes above 1 that come with a non-empty message. Negative
     * codes use the generic detect_failed text when a context exists. Codes 0 and 1, and codes
     * above 1 without a message, give null.
     */
    public final String computeMessage() {
        String errorText;
        if (this.errorCode > 1 && this.errorMessage.length() > 0) {
            errorText = this.errorMessage;
        } else {
            errorText = this.errorCode < 0 ? (this.context != null ? this.context.getString(ResourceKeys.detect_failed) : null) : null;
        }

        return errorText;
    }

    public void logRetry() {
        String eventName = StringDecryptor.decrypt("Bx9XCh8EGUw5GT4aWDII");
        String eventAction = StringDecryptor.decrypt("FBlc");
        String imagePath = this.tapItem == null ? null : this.tapItem.getImagePath();
        FilterRegistry registry = FilterRegistry.INSTANCE;
        RecognitionImage item = this.tapItem;
        EventTrackerKt.logEvent$default(eventName, null, eventAction, null, null, null, null, null, imagePath, null,
                registry.getValue(item != null ? item.getOutputPath() : null), null, null, null, null,
                null, null, 129786, null);
    }

    public void logExit() {
        String eventName = StringDecryptor.decrypt("Bx9XCh8EGUw5GT4aWDII");
        String eventAction = StringDecryptor.decrypt("CQVUMA==");
        String imagePath = this.tapItem == null ? null : this.tapItem.getImagePath();
        FilterRegistry registry = FilterRegistry.INSTANCE;
        RecognitionImage item = this.tapItem;
        EventTrackerKt.logEvent$default(eventName, null, eventAction, null, null, null, null, null, imagePath, null,
                registry.getValue(item != null ? item.getOutputPath() : null), null, null, null, null,
                null, null, 129786, null);
    }

    public final void notifyCached(List<String> result) {
        if (this.cancelled) {
            return;
        }
        OcrRecognitionListener adLoader = this.listener;
        if (adLoader != null) {
            adLoader.onTextChanged("");
        }

        this.notifyResult(result);
    }

    /**
     * Resets errorCode so a previous run's code does not leak into this one. Text, output path and
     * image path must all be non-empty. Otherwise the run fails with -1003 and onStart is never
     * called.
     */
    public void startRecognition() {
        final Context context = this.context;
        if (context == null) {
            return;
        }
        this.errorCode = 0;


        String text = this.tapItem == null ? null : this.tapItem.getText();
        boolean invalidText = text == null || text.length() == 0;

        if (!invalidText) {
            String outputPath = this.tapItem == null ? null : this.tapItem.getOutputPath();
            boolean invalidOutput = outputPath == null || outputPath.length() == 0;

            if (!invalidOutput) {
                String imgPath = this.tapItem == null ? null : this.tapItem.getImagePath();
                boolean invalidImg = imgPath == null || imgPath.length() == 0;


                if (!invalidImg) {
                    OcrRecognitionListener adLoader = this.listener;
                    if (adLoader != null) {
                        adLoader.onStart();
                    }

                    // Cache key: image path followed by source uri
                    String cacheKey = this.tapItem != null ? this.tapItem.getImagePath() + (this.tapItem == null ? null : this.tapItem.getSourceUri()) : null;

                    if (cacheKey == null) {
                        return;
                    }

                    // Cached face text skips image loading and face detection and goes straight to
                    // lookup.
                    CharSequence cachedText = this.cache.get(cacheKey);
                    boolean isCacheEmpty = (cachedText == null || cachedText.length() == 0);

                    if (!isCacheEmpty) {
                        String cachedValue = this.cache.get(cacheKey);
                        this.lookup(cachedValue != null ? cachedValue : "");
                        return;

                    }

                    // A local copy is made for the lambda, which needs an effectively final
                    // variable.
                    String key = cacheKey;
                    Task.callInBackground(() -> recognizeImage(context, this, key))
                            .continueWith(task -> handleResult(this, task), Task.UI_THREAD_EXECUTOR);
                    return;
                }
            }
        }


        this.errorCode = -1003;
        this.notifyFailure();
    }
}
