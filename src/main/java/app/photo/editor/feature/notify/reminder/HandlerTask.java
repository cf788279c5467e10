package app.photo.editor.feature.notify.reminder;

import android.os.Handler;

import app.photo.module.newphoto.notify.NewPhotoReminderConfig;

/**
 * A unit of work run against a handler; retry carries an id or -1.
 */
public interface HandlerTask<T> {

    T create(Handler handler, NewPhotoReminderConfig appContext, int retry);
}
