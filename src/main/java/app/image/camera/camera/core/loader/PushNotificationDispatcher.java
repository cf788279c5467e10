package app.image.camera.camera.core.loader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.ads.camera.module.StringDecryptor;
import app.analytics.events.AnalyticsSender;
import app.image.camera.camera.core.ConfigProvider;
import app.image.camera.camera.core.NotificationRegistry;
import app.image.camera.camera.core.module.NotificationConfig;
import app.notify.core.push.NotificationHelper;
import app.cache.model.CachedPage;
import app.cache.model.LayoutConfig;
import app.image.camera.receiver.camera.Target;
import app.cache.util.AppFacade;

public class PushNotificationDispatcher {
    public static boolean dispatch(final Context context, final CachedPage data, final LayoutConfig config, final String title, final String summary) {
        if (config == null) {
            return false;
        }
        if (NotificationHelper.canNotify(context)) {
            Bundle eventData = new Bundle();
            eventData.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            eventData.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            eventData.putString(StringDecryptor.decrypt(""), title);
            eventData.putString(StringDecryptor.decrypt(""), config.getNotifyId() + "");
            eventData.putString(StringDecryptor.decrypt(""), config.getSummary());
            eventData.putString(StringDecryptor.decrypt(""), summary);
            AnalyticsSender.getInstance().send(67244405, eventData);
        }
        int mode = config.getMode();
        if (mode == 1) {
            PushNotificationDispatcher.loadAndShow(context, data, config, title, summary);
        } else if (mode == 2) {
            PushNotificationDispatcher.showDirect(context, data, config, title, summary);
        } else if (mode == 3) {
            doNothing();
        }
        return true;
    }

    public static void loadAndShow(final Context context, final CachedPage data, final LayoutConfig config, final String title, final String summary) {
        String bigUrl = config.getImageId();
        String smallUrl = config.getImageUrl();
        PushImageFetcher.fetchImages(context, bigUrl, smallUrl, new PushImageFetcher.InputCallback() {
            @Override
            public void onImagesLoaded(Bitmap largeIcon, Bitmap smallIcon) {
                PushNotificationDispatcher.show(context, data, config, title, largeIcon, smallIcon, summary);
            }
        });
    }

    public static void show(final Context context, final CachedPage data, final LayoutConfig config, String title, Bitmap largeIcon, Bitmap smallIcon, String summary) {
        PushNotificationDispatcher.buildAndShow(context, data, config, title, largeIcon, smallIcon, summary);
    }

    public static void buildAndShow(final Context context, final CachedPage data, final LayoutConfig config, String title, Bitmap largeIcon, Bitmap smallIcon, String summary) {
        String appName = config.getTitle();
        String defaultTitle = config.getDefaultTitle();
        String chTitle = config.getCustomTitle();
        // A custom title, if set, replaces the default one
        if (!TextUtils.isEmpty(chTitle)) {
            defaultTitle = chTitle;
        }
        NotificationConfig builder = null;
        int typeId = config.getNotifyId();
        ConfigProvider provider = NotificationRegistry.getProvider();
        if (provider != null) {
            builder = provider.getConfig(typeId);
        }
        if (builder == null) {
            builder = PushNotificationDispatcher.defaultConfig();
        }
        int lIconId = builder.iconRes;
        if (smallIcon == null && lIconId != 0) {
            smallIcon = BitmapFactory.decodeResource(context.getResources(), lIconId);
        }
        String subText = appName;
        int accentColor = builder.color;
        String chId = "";
        NotificationChannel channel = null;
        if (largeIcon == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                chId = builder.channelId;
                channel = (NotificationChannel) builder.channel;
                NotificationHelper.show(context, typeId, appName, defaultTitle, accentColor, smallIcon, subText, PushNotificationDispatcher.buildPendingIntent(context, data, config, title, summary), chId, channel, config.getFlag());
            } else {
                NotificationHelper.show(context, typeId, appName, defaultTitle, accentColor, smallIcon, subText, PushNotificationDispatcher.buildPendingIntent(context, data, config, title, summary), chId, channel, config.getFlag());
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                chId = builder.channelId;
                channel = (NotificationChannel) builder.channel;
                NotificationHelper.showWithLargeIcon(context, typeId, largeIcon, appName, defaultTitle, accentColor, smallIcon, subText, PushNotificationDispatcher.buildPendingIntent(context, data, config, title, summary), chId, channel, config.getFlag());
            } else {
                NotificationHelper.showWithLargeIcon(context, typeId, largeIcon, appName, defaultTitle, accentColor, smallIcon, subText, PushNotificationDispatcher.buildPendingIntent(context, data, config, title, summary), chId, channel, config.getFlag());
            }
        }
    }

    public static void showDirect(final Context context, final CachedPage data, final LayoutConfig config, String title, String summary) {
        int typeId = config.getNotifyId();
        ConfigProvider provider = NotificationRegistry.getProvider();
        NotificationConfig builder;
        if (provider != null) {
            builder = provider.getConfig(typeId);
        } else {
            builder = null;
        }
        if (builder == null) {
            builder = PushNotificationDispatcher.defaultConfig();
        }
        int lColor = builder.color;
        Bitmap lSmallIcon = BitmapFactory.decodeResource(context.getResources(), builder.iconRes);
        String lAppName = config.getTitle();
        String lNotifTitle = config.getCustomTitle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String chId = builder.channelId;
            NotificationChannel channel = (NotificationChannel) builder.channel;
            NotificationHelper.show(context, typeId, lAppName, lNotifTitle, lColor, lSmallIcon, lAppName, PushNotificationDispatcher.buildPendingIntent(context, data, config, title, summary), chId, channel, config.getFlag());
        } else {
            NotificationHelper.show(context, typeId, lAppName, lNotifTitle, lColor, lSmallIcon, lAppName, PushNotificationDispatcher.buildPendingIntent(context, data, config, title, summary), "", null, config.getFlag());
        }
    }

    public static PendingIntent buildPendingIntent(final Context context, final CachedPage data, final LayoutConfig config, String title, String summary) {
        Intent intent = new Intent(context, Target.getClassRef());
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), title);
        bundle.putString(StringDecryptor.decrypt(""), config.getTitle());
        bundle.putInt(StringDecryptor.decrypt(""), config.getNotifyId());
        bundle.putString(StringDecryptor.decrypt(""), config.getSummary());
        bundle.putString(StringDecryptor.decrypt(""), summary);
        bundle.putString(StringDecryptor.decrypt(""), data.getTargetName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        int mask = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            mask = PendingIntent.FLAG_CANCEL_CURRENT;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mask = PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, RequestCodeGenerator.nextId(0), intent, mask);
    }

    public static NotificationConfig defaultConfig() {
        NotificationConfig builder = new NotificationConfig();
        builder.color = AppFacade.getColor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.channelId = StringDecryptor.decrypt("");
            String chTitle = StringDecryptor.decrypt("");
            String chDesc = StringDecryptor.decrypt("");
            NotificationChannel channel = new NotificationChannel(builder.channelId, chTitle, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(chDesc);
            builder.channel = channel;
        }
        return builder;
    }

    public static void doNothing() {
    }
}
