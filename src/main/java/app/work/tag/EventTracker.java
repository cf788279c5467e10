/*
 * Runs one tag-fetch cycle and returns whether the HTTP exchange succeeded. It first checks the
 * network, then tracks a start event that may carry fields from the input Data. It loads the
 * config through TagModule.getConfig(), sends a TagRequest through HttpSender, and parses the
 * reply with TagResponseParser. When the returned status differs from the stored int, it caches
 * the headers, persists the response and broadcasts TagEvents.ACTION to its own package. A closing
 * event with the response code is tracked for every request that is sent.
 */
package app.work.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;

import java.util.Map;
import java.util.concurrent.Callable;

import app.ads.camera.module.StringDecryptor;

import app.cache.util.AppFacade;
import app.network.connectivity.NetworkUtils;
import app.net.HttpResult;
import app.net.HttpSender;
import app.cache.ipc.PrefsAccess;
import app.cache.store2.ConfigSource;
import app.work.tag.TagEvents;
import app.work.work.stats.EventStats;
import app.work.work.work.TagRequest;
import app.work.work.work.TagResponse;
import app.work.work.work.TagResponseParser;

/**
 * Callable wrapper so the fetch can be submitted to an executor; call() boxes the Boolean from
 * execute() as Object.
 */
public class EventTracker implements Callable {
    /**
     * May be null; execute() then tracks the start event without the two Data-derived fields.
     */
    public Data data;

    public EventTracker(Data data) {
        this.data = data;
    }

    @Override
    public Object call() throws Exception {
        return execute();
    }

    public Boolean execute() {
        Context context = AppFacade.getContext();
        // Without a network it returns false before tracking or sending anything.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return Boolean.FALSE;
        }

        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        if (data != null) {
            // A missing long key reads as 0 here.
            bundle.putLong(StringDecryptor.decrypt(""),
                    data.getLong(StringDecryptor.decrypt(""), 0));
            bundle.putString(StringDecryptor.decrypt(""),
                    data.getString(StringDecryptor.decrypt("")));
        }
        // The start event is tracked before the request, so it is recorded even when the send
        // later fails.
        EventStats.tracker.track(bundle);

        AppRuntime runtime = TagModule.getConfig();
        ConfigSource config = runtime.load();

        HttpSender sender =
                new HttpSender<>(context,
                        new TagRequest(context, config),
                        new TagResponseParser(context));

        HttpResult callback = sender.send();

        // Starts true and is flipped only by a nonzero response code; a code of 0 with a null
        // response still returns true.
        boolean result = true;
        Bundle bundle2 = new Bundle();
        if (callback.code != 0) {
            result = false;
        } else {
            TagResponse response = (TagResponse) callback.data;
            // Only a response with a non-empty headers map can take the update path below.
            if (response != null && response.headers != null && !response.headers.isEmpty()) {
                bundle2.putString(StringDecryptor.decrypt(""),
                        response.url);

                // With nothing stored the default 0 is used, so a response status of 0 counts as
                // unchanged.
                int localVersion = PrefsAccess.getInt(context,
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), 0);

                // Example: stored 3 and response 3 takes the unchanged branch with no save or
                // broadcast; response 4 takes the update branch.
                if (response.status == localVersion) {
                    bundle2.putString(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                } else {
                    bundle2.putString(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));

                    // new version: store it and notify the app
                    EventStats.cache(response.headers);
                    // Storage is written ahead of the broadcast in call order.
                    saveResult(context, response);

                    Intent intent = new Intent(TagEvents.ACTION);
                    // setPackage limits delivery to receivers in this app's own package.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }

            } else {
                // Null or empty headers: only the url is recorded, if a response exists.
                if (response != null) {
                    bundle2.putString(StringDecryptor.decrypt(""),
                            response.url);
                }
            }
        }

        bundle2.putString(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        bundle2.putString(StringDecryptor.decrypt(""),
                callback.code + "");
        EventStats.tracker.track(bundle2);
        return result;
    }

    /**
     * Precondition: response.headers must be non-null because it is iterated without a check;
     * execute() calls this only after that test.
     */
    public final void saveResult(Context context, TagResponse response) {
        Bundle bundle = new Bundle();
        if (response.message != null) {
            bundle.putString(StringDecryptor.decrypt(""), response.message);
        }
        // The stored status becomes the localVersion that the next run compares against.
        bundle.putInt(StringDecryptor.decrypt("") , response.status);
        PrefsAccess.save(context, StringDecryptor.decrypt(""), bundle);

        // The earlier entry is removed before the new header bundle is saved.
        PrefsAccess.remove(context, StringDecryptor.decrypt(""));
        Bundle headers = new Bundle();
        // Each header key becomes a Bundle string key with its value.
        for (Map.Entry<String, String> entry : response.headers.entrySet()) {
            headers.putString(entry.getKey(), entry.getValue());
        }
        PrefsAccess.save(context, StringDecryptor.decrypt(""), headers);
    }

}
