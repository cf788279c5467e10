package app.work.tag;

import app.ads.camera.module.StringDecryptor;
import app.cache.store2.ConfigSource;
import app.cache.util.AppFacade;

/** The user-tag job's settings: the tag server's address from the app's config (its key is hidden) and the channel id. */
public class TagModule {
    public static AppRuntime getConfig() {
        return () -> new ConfigSource(AppFacade.getConfig(StringDecryptor.decrypt(""), ""), AppFacade.getChannelId());
    }
}
