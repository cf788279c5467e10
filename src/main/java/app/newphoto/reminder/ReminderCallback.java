package app.newphoto.reminder;

import android.os.Handler;

import app.photo.editor.feature.notify.reminder.HandlerTask;
import app.photo.module.newphoto.notify.NewPhotoReminderConfig;

/**
 * A reminder carried by a message of the new-photo thread: run with the thread's handler, the
 * rules read at its start (null before they are) and the network state.
 */
public interface ReminderCallback<T> extends HandlerTask<T> {

    default T dispatch(Handler handler, NewPhotoReminderConfig tag, int state) {
        return create(handler, tag, state);
    }
}
