/*
 * Runs on the UI thread after the background template preparation finishes. It opens the finish
 * screen with the prepared music info when the task yields true, and otherwise shows a toast. In
 * both cases the optional callback runs afterwards.
 */
package app.music;

import android.app.Activity;

import bolts.Continuation;
import bolts.Task;

import com.mmxjandroid.txcameracts.R;
import com.music.MusicPhotoFinishActivity;

import app.ads.camera.module.toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


public final class PrepareContinuation implements Continuation<Boolean, Void> {

            public final Activity val$activity;
            public final MusicInfo val$musicInfo;
            public final Function0<Unit> val$callback;


            @Override
            public final Void then(Task<Boolean> task) {
                // Comparing with true sends both false and a null result to the toast branch; a
                // faulted bolts task returns null from getResult, so errors take that branch too.
                if (Intrinsics.areEqual(task.getResult(), true)) {
                    MusicPhotoFinishActivity.INSTANCE.launch(val$activity, 2, val$musicInfo);
                } else {
                    Activity activity = val$activity;
                    ToastUtils.show(activity, activity.getString(R.string.a56));
                }
                // The callback may be null and runs after either branch, so callers are told about
                // success and failure alike.
                Function0<Unit> callback = val$callback;
                if (callback != null) {
                    callback.invoke();
                }
                return null;
            }
            public PrepareContinuation(Activity activity, MusicInfo musicInfo, Function0<Unit> callback) {
                val$activity = activity;
                val$musicInfo = musicInfo;
                val$callback = callback;
            }
        }
