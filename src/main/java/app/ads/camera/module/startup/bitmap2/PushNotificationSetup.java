package app.ads.camera.module.startup.bitmap2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import app.widget.DeepLinkActivity;
import app.widget.WebViewActivity;

import app.broadcast.EventBus;
import app.notify.core.push.ActionHandler;
import app.notify.core.push.Listener;
import app.notify.core.push.NotificationHelper;
import app.notify.sdk.core.push.res.NotifyResources;
import app.ads.camera.module.channel.CropType;

import app.cache.util.AppFacade;
import app.cache7.CacheSync;

import photo.watermark.AgeParserKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the single Loader used to set up push notifications; the class itself has no other
 * members.
 */
public final class PushNotificationSetup {
    public static final Loader INSTANCE = new Loader(null);

    public static final class Loader {
        public Loader() {
        }

        /**
         * Does nothing until AppFacade reports ready, so calling it early is a silent no-op and it
         * must be called again later.
         */
        public final void load() {
            //通知栏初始化
            if (!AppFacade.isReady()) {
                return;
            }

            // Initializes the push client before the listener and handler are attached, so both
            // are set on an initialized client.
            EventBus.init(
                    AgeParserKt.getValue("0"),
                    AgeParserKt.getValue("35461"),
                    AgeParserKt.getValue("0"),
                    CacheSync.INSTANCE.getProperty("camera_common_host.prop", "push.host", "https://push.vendor.example/v1/")
            );

            NotificationHelper.setListener(new Listener() {
                @Override
                public void open(String title, String url, boolean useDeepLink, String mContactId) {
                    Intrinsics.checkNotNullParameter(title, "title");
                    Intrinsics.checkNotNullParameter(url, "url");
                    // A null title, url or mContactId throws here before any activity is started.
                    Intrinsics.checkNotNullParameter(mContactId, "mContactId");

                    // Deep links go through the router with the "push" source; anything else opens
                    // as a web page.
                    if (useDeepLink) {
                        DeepLinkActivity.Companion companion = DeepLinkActivity.INSTANCE;
                        Context appContext = AppFacade.getContext();
                        Intrinsics.checkNotNullExpressionValue(appContext, "getContext()");
                        companion.handle(appContext, url, -1, "push", true);
                    } else {
                        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, or
                        // Android refuses the launch.
                        Intent intent = new Intent(AppFacade.getContext(), WebViewActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("extra_title", title);
                        intent.putExtra("extra_url", url);
                        AppFacade.getContext().startActivity(intent);
                    }
                }

                @Override
                public NotifyResources getResources(int channel) {
                    final NotifyResources notifyResources = new NotifyResources();
                    // Preset to ad3 so any channel not in the switch still gets a valid small
                    // icon.
                    notifyResources.smallIcon = R.drawable.ad3;
                    switch (channel) {
                        case 800000:
                            notifyResources.smallIcon = R.drawable.ad3;
                            break;
                        case 900000:
                            notifyResources.smallIcon = R.drawable.ad8;
                            break;
                        case 1000000:
                            notifyResources.smallIcon = R.drawable.ad7;
                            break;
                        case 1100000:
                            notifyResources.smallIcon = R.drawable.ad6;
                            break;
                        default:
                            break;
                    }

                    notifyResources.largeIcon = R.mipmap.c;
                    // Notification channels exist only from API 26, so older devices leave
                    // channelID and channel unset.
                    if (Build.VERSION.SDK_INT >= 26) {
                        notifyResources.channelID = CropType.Companion.getChannelId(channel);
                        Context context = CameraApp.Companion.getContext();
                        String channelId = notifyResources.channelID;
                        // A null channel id from getChannelId fails here instead of creating a
                        // channel without an id.
                        Intrinsics.checkNotNullExpressionValue(channelId, "notifyResources.channelID");
                        notifyResources.channel = CropType.Companion.create(context, channelId);
                    }
                    return notifyResources;
                }
            });

            // Registered last, after init and the listener are in place.
            ActionHandler actionHandler = new ActionHandler();
            EventBus.register(actionHandler);
        }

        /**
         * Marker overload that only delegates to the no-arg constructor.
         */
        public Loader(DefaultConstructorMarker marker) {
            this();
        }
    }
}
