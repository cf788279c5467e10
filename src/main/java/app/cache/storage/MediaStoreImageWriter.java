/*
 * Registers saved JPEG and PNG files in the MediaStore image table. For JPEGs that need a
 * watermark or HDR work, it also hands the file to ImageSaveService. Each insert writes the mime
 * type, orientation, path and size, then notifies the context if it is a PictureSavedListener.
 * Static state is shared across calls: one ServiceConnection, the current binder, and a queue of
 * intents waiting for a binder. Both insertJpeg and onServiceConnected lock on that queue. As a
 * result, an intent is either queued before the binder arrives and drained when it does, or
 * started directly.
 */
package app.cache.storage;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.widget.ImageSaveService;

import app.ads.camera.module.AnimationTypes.Transition2.TransitionStyle;
import app.util.camera.PictureSavedListener;
import app.crop.pipeline.transition.TransitionHolder;

public class MediaStoreImageWriter {
    public static void insertJpeg(File file, Context context, int width, int height, int orientation, boolean isWater) {
        try {
            // getCanonicalPath can throw IOException. Any exception here skips the MediaStore
            // insert and the listener call without notice. The watermark/HDR block below still
            // runs, because it sits outside the try.
            String filePath = file.getCanonicalPath();
            ContentResolver localContentResolver = context.getContentResolver();
            // The 9 is only an initial capacity hint for the values map.
            ContentValues localContentValues = new ContentValues(9);
            localContentValues.put("mime_type", "image/jpeg");
            localContentValues.put("orientation", orientation);
            localContentValues.put("_data", filePath);
            FileUtils.putSize(localContentValues, width, height);
            localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
            // The listener receives the canonical path, while the service intent below carries the
            // absolute path. These two can differ when the path contains symbolic links.
            if (context instanceof PictureSavedListener) {
                ((PictureSavedListener)context).onSaved(filePath, width, height);
            }
        } catch (Exception ex) {
        }
        // With isWater false and a style other than HDR, the method ends after the insert. HDR is
        // read from the shared TransitionHolder.style at call time.
        if ( (isWater) || TransitionHolder.style == TransitionStyle.HDR ){
            // 加水印与HDR合并处理
            Intent intent = new Intent(context, ImageSaveService.class);
            intent.putExtra("filePath", file.getAbsolutePath());
            intent.putExtra("fileUri", FileUtils.getFileUri(file.getAbsolutePath()).toString());
            intent.putExtra("orientation", orientation);
            intent.putExtra("height", height);
            intent.putExtra("width", width);
            intent.putExtra("hdr_process", TransitionHolder.style == TransitionStyle.HDR);
            intent.putExtra("water_mark", isWater);
            // One shared connection is made on first use. Its listener starts every intent queued
            // while no binder was held, each time onServiceConnected is reached.
            if (connection == null) {
                connection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName className, IBinder service) {
                        // The instanceof test already excludes null. Any other binder type leaves
                        // the queue untouched.
                        if (service != null && service instanceof ImageSaveService.LocalBinder) {
                            synchronized (pendingIntents) {
                                setBinder((ImageSaveService.LocalBinder)service);
                                for (Intent pending : pendingIntents) {
                                    getBinder().start(pending);
                                }
                                // The queue is cleared only after every pending intent has been
                                // started on the new binder.
                                pendingIntents.clear();
                            }
                        }
                    }
                    @Override
                    public void onServiceDisconnected(ComponentName arg0) {
                        // Once the binder is cleared, the next insertJpeg queues its intent and
                        // binds again.
                        setBinder(null);
                    }
                };
            }
            // Binds only while no binder is held, queuing the intent; otherwise the new intent is
            // sent straight to the live binder.
            synchronized (pendingIntents) {
                if (binder == null) {
                    pendingIntents.add(intent);
                    // Each call made while unbound issues its own bindService, with that call's
                    // intent and the shared connection.
                    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                } else {
                    binder.start(intent);
                }
            }
        }
    }
    /**
     * Handles only the MediaStore insert and listener call. PNGs never go to ImageSaveService.
     */
    public static void insertPng(File file, Context context, int width, int height, int orientation) {
        try {
            String filePath = file.getCanonicalPath();
            ContentResolver localContentResolver = context.getContentResolver();
            ContentValues localContentValues = new ContentValues(9);
            localContentValues.put("mime_type", "image/png");
            localContentValues.put("orientation", Integer.valueOf(orientation));
            localContentValues.put("_data", filePath);
            FileUtils.putSize(localContentValues, width, height);
            localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
            if (context instanceof PictureSavedListener) {
                ((PictureSavedListener)context).onSaved(filePath, width, height);
            }
        } catch (Exception ex) {}
    }
    public static ImageSaveService.LocalBinder getBinder() {
        return binder;
    }
    /**
     * Returns the value it stored, so a caller can assign and use the binder in one expression.
     */
    public static ImageSaveService.LocalBinder setBinder(ImageSaveService.LocalBinder binder) {
        MediaStoreImageWriter.binder = binder;
        return binder;
    }
    /**
     * Also serves as the lock guarding binder checks and queue draining.
     */
    private static final List<Intent> pendingIntents = new ArrayList<>();
    public static ServiceConnection connection;
    public static ImageSaveService.LocalBinder binder;
}
