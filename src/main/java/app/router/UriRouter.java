/*
 * Turns app links into launch intents. At class load it walks the route table in order and gives
 * each entry its position as a number. It keeps number-to-screen in one map and registers each key
 * as a path under a fixed authority in a UriMatcher, so a match code leads straight back to a
 * screen. matches and the handler's canHandle ask the matcher whether a link is known.
 * resolveIntent uses the code to choose the screen and, for the media picker, builds a configured
 * picker intent from the link's query values.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.widget.DeepLinkActivity;
import app.widget.MediaSelectActivity;

import app.deeplink.DeepLinkHandler;

import app.gallery.guide.item.model.PickResultOperation;
import app.gallery.guide.item.model.GuideConfig;
import ads.feed.adapter.ImagePreviewLauncher;
import ads.feed.adapter.BannerAdLoader;
import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.DownloadRequest;
import ads.feed.adapter.DownloadOptions;
import app.music.MusicLaunchItem;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UriRouter {
    public static final UriRouter INSTANCE;

    /**
     * Maps match codes to screen classes; the codes are positions in the route table, so every
     * code the matcher can return has an entry here.
     */
    public static final Map<Integer, Class<? extends Activity>> routes;

    public static final UriMatcher matcher;

    static {
        INSTANCE = new UriRouter();

        routes = new LinkedHashMap();

        // -1 is what the matcher returns for a uri that fits no route, and it is the value matches
        // and resolveIntent test against.
        matcher = new UriMatcher(-1);

        // The position of each route in the table becomes its match code.
        Iterator iterator = CollectionsKt.withIndex(RouteTable.getRoutes().entrySet()).iterator();

        while (iterator.hasNext()) {
            IndexedValue route = (IndexedValue) iterator.next();
            routes.put(
                    route.getIndex(),
                    (Class) ((Map.Entry) route.getValue()).getValue()
            );

            // Each route key is a single path segment, so a uri matches only when its authority is
            // this one and its path is exactly that key, such as /cut_edit. UriMatcher ignores the
            // scheme, and the query string does not affect matching.
            matcher.addURI(
                    "photoeditor.example",
                    (String) ((Map.Entry) route.getValue()).getKey(),
                    route.getIndex()
            );

        }

    }

    /**
     * Static bridge the anonymous handler uses to reach createUri on the singleton.
     */
    public static final Uri buildUri(UriRouter router, String path) { return router.createUri(path); }

    // Builds an app link uri for the given route path.
    public final Uri createUri(String path) {
        // The authority is the one registered with the matcher, so a uri built from a route key,
        // for example "setting", is one that matches and resolveIntent accept.
        Uri uri = new Uri.Builder().scheme("xapplink").authority("photoeditor.example").path(path).build();
        return uri;
    }

    /**
     * Each call creates a new handler object. It holds no state of its own: opening a link goes to
     * DeepLinkActivity, and recognizing one goes to this router's matcher.
     */
    public final DeepLinkHandler getDeepLinkHandler() { return
            new DeepLinkHandler() {
                @Override
                public boolean handle(Context context, String deepLink, int type, String extraData, boolean needResult) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(deepLink, "deepLink");
                    return DeepLinkActivity.INSTANCE.handle(context, deepLink, type, extraData, needResult);
                }

                @Override
                public boolean canHandle(String deepLink) {
                    // A null or all-whitespace link is rejected before parsing, so Uri.parse is
                    // reached only with some content.
                    if (deepLink == null || StringsKt.isBlank(deepLink) ) {
                        return false;


                    } else {
                        // Any link whose authority and path fit a registered route is accepted,
                        // whatever its scheme or query.
                        return UriRouter.INSTANCE.matches(Uri.parse(deepLink));

                    }
                }

                @Override
                public Uri buildUri(String path) {

                    Intrinsics.checkNotNullParameter(path, "path");


                    return UriRouter.buildUri(UriRouter.INSTANCE, path);


                }
            }
            ; }

    /** The handler that opens the app's links; installed as the app-wide deep link handler at start-up. */
    public final DeepLinkHandler getInstance() {
        return getDeepLinkHandler();
    }

    public final boolean matches(Uri uri) {

        Intrinsics.checkNotNullParameter(uri, "uri");
        // True for any code other than -1.
        return this.matcher.match(uri) != -1;
    }

    /**
     * Returns null when the intent has no data, its text is blank, or no route matches, so callers
     * must check for null. For any screen other than the media picker, it retargets and returns
     * the intent it was given. For the picker, it returns a new intent made by
     * MediaSelectActivity.
     */
    public final Intent resolveIntent(final Context context, final Intent intent) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri data = intent.getData(); String dataString = data == null ? null : data.toString();
        if (dataString == null || StringsKt.isBlank(dataString)) {
            return null;
        }
        int matchCode = this.matcher.match(data);
        if (matchCode == -1) {
            return null;
        }

        // getValue throws if the code is absent, but the static block put every registered code
        // into routes, so a code from the matcher is always found.
        Class targetClass = (Class) MapsKt.getValue(this.routes, matchCode);


        if (Intrinsics.areEqual(targetClass, MediaSelectActivity.class)) {
            String path; if (data != null) {
            Iterable<String> queryParameterNames = data.getQueryParameterNames();
            if (queryParameterNames != null) {
                // Each query name becomes a string extra on the incoming intent, overwriting any
                // extra of that name, so the getStringExtra reads below see values from the link,
                // e.g. ?EDIT_MODE=21.
                for (String it : queryParameterNames) {
                    intent.putExtra(it, data.getQueryParameter(it));
                }
            }
        }

            Uri uri2 = intent.getData();

            // A case-sensitive substring check on the path, so /music_album matches. The value
            // stays null when the uri has no path, and that case falls to the general picker.
            Boolean isMusicAlbum = uri2 != null && (path = uri2.getPath()) != null ? Boolean.valueOf(StringsKt.contains(path, "music_album", false)) : null;
            if (Intrinsics.areEqual(isMusicAlbum, Boolean.TRUE)) {
                String str = intent.getStringExtra("form_source");
                // A missing form_source becomes the empty string before it is handed to
                // MusicLaunchItem.
                String source = str == null ? "" : str;
                MediaSelectActivity.Companion companion = MediaSelectActivity.Companion;
                GuideConfig.Factory builder = new GuideConfig.Factory();
                builder.setCameraIcon(true);
                builder.setShowBack(true);
                builder.setResultCallback(new MusicLaunchItem(source));
                builder.setRequestCode(intent.getIntExtra("requestCode", -1));
                builder.setListener(new AdListAdapter());
                builder.setBannerLoader(new BannerAdLoader());
                builder.setMode(7);
                Intent musicIntent = companion.createIntent(context, builder.build());
                // The query values are copied again because musicIntent is a new object, not the
                // intent filled above.
                if (data != null) {
                    Iterable<String> queryParameterNames = data.getQueryParameterNames();
                    if (queryParameterNames != null) {
                        for (String it : queryParameterNames) {
                            musicIntent.putExtra(it, data.getQueryParameter(it));
                        }
                    }
                }

                return musicIntent;
            } else {
                Intent result;
                int requestCode = intent.getIntExtra("requestCode", -1);
                String categoryExtra = intent.getStringExtra("categoryId");

                // Trace: categoryId " 12 " gives 12, and a missing extra gives "0" and so 0.
                // "abc", or all spaces (which trims to ""), makes parseInt fail, and the catch
                // keeps 0.
                String categoryText = "0";
                String trimmed;
                if (categoryExtra != null && (trimmed = StringsKt.trim((CharSequence) categoryExtra).toString()) != null) {
                    categoryText = trimmed;
                }

                int categoryId = 0;

                try {
                    categoryId = Integer.parseInt(categoryText);
                } catch (Exception e) {
                }

                // The edit-style picker is used when an EDIT_MODE extra exists or the intent
                // carries a positive int requestCode; otherwise the plain album picker below is
                // built.
                if (intent.getStringExtra("EDIT_MODE") != null || requestCode > 0) {
                String editModeExtra = intent.getStringExtra("EDIT_MODE");
                // Parsed like categoryId: a missing extra means 1, and text that is not a number
                // leaves editMode at 1.
                String editModeText = "1";
                if (editModeExtra != null && (trimmed = StringsKt.trim((CharSequence) editModeExtra).toString()) != null) {
                    editModeText = trimmed;
                }

                int editMode = 1;
                try {
                    editMode = Integer.parseInt(editModeText);
                } catch (Exception e) {
                }


                String formSource = intent.getStringExtra("form_source");
                if (formSource == null) {
                    formSource = "";
                }

                PickResultOperation callback;

                // editMode picks what receives the picked media. 1 gives a DownloadRequest
                // carrying categoryId. 21 and 22 give DownloadOptions that differ only in its
                // boolean flag. Any other number leaves the callback null.
                switch (editMode) {

                    case 1:
                        callback = new DownloadRequest(formSource, "", categoryId, (String) null);
                        break;
                    case 21:
                        callback = new DownloadOptions(formSource, false);
                        break;
                    case 22:
                        callback = new DownloadOptions(formSource, true);
                        break;
                    default:
                        callback = null;
                }

                // toWhere sets the picker target: missing or non-numeric text leaves 0, while "3 "
                // trims to 3.
                int target = 0;
                try {
                    String toWhereExtra = intent.getStringExtra("toWhere");
                    String toWhereText;
                    if (toWhereExtra == null) {
                        toWhereText = null;
                    } else {
                        toWhereText = StringsKt.trim((CharSequence) toWhereExtra).toString();
                    }

                    if (toWhereText != null) {
                        target = Integer.parseInt(toWhereText);
                    }
                } catch (Exception e) {
                }

                String cameraIconExtra = intent.getStringExtra("EnableCameraIcon");

                String cameraIconText = cameraIconExtra == null ? null : StringsKt.trim((CharSequence) cameraIconExtra).toString();
                // Only the exact trimmed text "true" turns the camera icon on; "TRUE", "1" or a
                // missing extra leave it off.
                boolean enableCameraIcon = Intrinsics.areEqual(cameraIconText, "true");
                MediaSelectActivity.Companion companion = MediaSelectActivity.Companion;
                // Unlike the music picker, this one also sets a close button and passes the parsed
                // target and callback; both use mode 7.
                GuideConfig.Factory builder = new GuideConfig.Factory();
                builder.setCameraIcon(enableCameraIcon);
                builder.setShowBack(true);
                builder.setShowClose(true);
                builder.setResultCallback(callback);
                builder.setRequestCode(intent.getIntExtra("requestCode", -1));
                builder.setTarget(target);
                builder.setListener(new AdListAdapter());
                builder.setBannerLoader(new BannerAdLoader());
                builder.setMode(7);
                result = companion.createIntent(context, builder.build());
                if (data != null) {
                    Iterable<String> queryParameterNames = data.getQueryParameterNames();
                    if (queryParameterNames != null) {
                        for (String it : queryParameterNames) {
                            result.putExtra(it, data.getQueryParameter(it));
                        }
                    }
                }
                return result;
            } else {
                // Go to album selection.
                MediaSelectActivity.Companion companion = MediaSelectActivity.Companion;
                // Unlike the edit-style picker, this one sets no result callback, banner loader or
                // target. It adds a preview launcher, auto-finish, a max count of 2 and a select
                // limit of 9.
                GuideConfig.Factory builder = new GuideConfig.Factory();
                builder.setCameraIcon(false);
                builder.setShowBack(true);
                builder.setShowClose(true);
                builder.setPreviewLauncher(new ImagePreviewLauncher());
                builder.setAutoFinish(true);
                builder.setRequestCode(intent.getIntExtra("requestCode", -1));
                builder.setListener(new AdListAdapter());
                builder.setMaxCount(2);
                builder.setSelectLimit(9);
                builder.setMode(7);
                result = companion.createIntent(context, builder.build());
                // result is a new intent, so the link's query values must be copied onto it as
                // well.
                if (data != null) {
                    Iterable<String> queryParameterNames = data.getQueryParameterNames();
                    if (queryParameterNames != null) {
                        for (String it : queryParameterNames) {
                            result.putExtra(it, data.getQueryParameter(it));
                        }
                    }

                }

                return result;
        }
        }
        } else {
            // Other screens reuse the caller's intent: its target class is replaced while its
            // data, action and existing extras stay. Query values are then added as string extras,
            // overwriting any extra with the same name.
            intent.setClass(context, targetClass);
            if (data != null) {
                Iterable<String> queryParameterNames = data.getQueryParameterNames();
                if (queryParameterNames != null) {
                    for (String it : queryParameterNames) {
                        intent.putExtra(it, data.getQueryParameter(it));
                    }
                }
            }

            // The returned object is the same intent that was passed in, now changed, so the
            // caller's reference sees the new class and extras too.
            return intent;
        }
    }

}
