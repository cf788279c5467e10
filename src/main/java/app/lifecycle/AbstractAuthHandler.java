package app.lifecycle;

import android.content.Context;

import app.install.model.InstallInfo;
import app.update.PromptTask;

/**
 * A prompt whose notification is all it does: subclasses build and show it
 * ({@link #showNotification}), {@link #onPrompt} adds nothing.
 */
public abstract class AbstractAuthHandler extends PromptTask {
    public AbstractAuthHandler(Context context, String channel) {
        super(context, channel);
    }

    @Override
    public void onPrompt(InstallInfo info) {
    }
}
