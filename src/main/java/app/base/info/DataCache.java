package app.base.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import org.bun.mittmdid.help.MiitHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.cache.id.IdProvider;
import app.cache.util.AppFacade;
import oaid.supplier.NubiaOaidSupplier;

/**
 * The device's identifiers: the advertising id (OAID) from the MSA helper or a vendor provider,
 * the Android id, and an id made for this install and kept in preferences. The device id is the
 * first one known, in that order, and is kept once found.
 */
public final class DataCache {
    public static final String PREFS = "device_ids";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_INSTALL_ID = "install_id";

    private static final List<IdProvider> PROVIDERS = new ArrayList<>();

    static {
        PROVIDERS.add(new NubiaOaidSupplier());
    }

    private DataCache() {
    }

    /** Adds a vendor's way of reading the OAID, tried after the ones already known. */
    public static void addProvider(IdProvider provider) {
        synchronized (PROVIDERS) {
            PROVIDERS.add(provider);
        }
    }

    /** The device id, fixed once found; null without an app context. */
    public static String getCachedId() {
        Context context = AppFacade.getContext();
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            List<String> ids = loadIdList();
            id = ids.isEmpty() ? loadStoredId() : ids.get(0);
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /** Every identifier known now: OAID first, then the Android id, then the install id. */
    public static List<String> loadIdList() {
        List<String> ids = new ArrayList<>();
        Context context = AppFacade.getContext();
        if (context == null) {
            return ids;
        }
        String oaid = readOaid(context);
        if (isUsable(oaid)) {
            ids.add(oaid);
        }
        String androidId = readAndroidId(context);
        if (isUsable(androidId) && !ids.contains(androidId)) {
            ids.add(androidId);
        }
        String installId = loadStoredId();
        if (installId != null && !ids.contains(installId)) {
            ids.add(installId);
        }
        return ids;
    }

    /** The id made for this install (a random UUID, kept in preferences). */
    public static String loadStoredId() {
        Context context = AppFacade.getContext();
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_INSTALL_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }

    private static String readOaid(Context context) {
        String oaid = MiitHelper.getOAID();
        if (isUsable(oaid)) {
            return oaid;
        }
        List<IdProvider> providers;
        synchronized (PROVIDERS) {
            providers = new ArrayList<>(PROVIDERS);
        }
        for (IdProvider provider : providers) {
            try {
                String id = provider.fetchId(context);
                if (isUsable(id)) {
                    return id;
                }
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }

    @SuppressLint("HardwareIds")
    private static String readAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An id made only of zeros and dashes is what devices report when the user limited tracking. */
    private static boolean isUsable(String id) {
        return !TextUtils.isEmpty(id) && !id.replace("0", "").replace("-", "").isEmpty();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
