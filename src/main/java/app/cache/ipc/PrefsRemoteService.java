/*
 * Serves a Binder interface that lets other processes read, write and watch this process's
 * SharedPreferences. The typed put, get, remove and clear calls are forwarded to LocalPrefsAccess
 * with one stored Context. String sets and whole-file snapshots are converted into parcelable
 * shapes: lists, and a CursorWindow holding a blob. Change watching keeps one PrefsListener per
 * file and key in the listeners map, and each listener fans changes out to its remote
 * PrefsCallback set. The register and unregister paths change that bookkeeping only on the main
 * thread, posting to handler when called from elsewhere.
 */
package app.cache.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.camera.module.StringDecryptor;

public class PrefsRemoteService extends PrefsBinderHolder.BasePrefsStub {

    /**
     * Set true by the constructor; because it is static, constructing one instance sets it for the
     * whole process.
     */
    public static boolean ready;

    public static boolean useSystemPrefs;

    public final Context context;
    /**
     * Maps prefName + key to its listener; holding the listener here keeps a strong reference,
     * since SharedPreferences itself holds change listeners only weakly.
     */
    public final HashMap<String, PrefsListener> listeners = new HashMap<>();
    /**
     * Bound to the main looper, so posted registration work runs on the same thread as direct
     * main-thread calls.
     */
    public Handler handler;

    public PrefsRemoteService(Context context) {
        // Use the application context when there is one
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        ready = true;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void putBoolean(String prefName, String key, boolean value) throws RemoteException {
        // The typed accessors below forward straight to LocalPrefsAccess with the stored context,
        // with no conversion of scalar values in this class.
        LocalPrefsAccess.putBoolean(context, prefName, key, value);
    }

    @Override
    public boolean getBoolean(String prefName, String key, boolean defValue) throws RemoteException {
        return LocalPrefsAccess.getBoolean(context, prefName, key, defValue);
    }

    @Override
    public void putInt(String prefName, String key, int value) throws RemoteException {
        LocalPrefsAccess.putInt(context, prefName, key, value);
    }

    @Override
    public int getInt(String prefName, String key, int defValue) throws RemoteException {
        return LocalPrefsAccess.getInt(context, prefName, key, defValue);
    }

    @Override
    public void putLong(String prefName, String key, long value) throws RemoteException {
        LocalPrefsAccess.putLong(context, prefName, key, value);
    }

    @Override
    public long getLong(String prefName, String key, long defValue) throws RemoteException {
        return LocalPrefsAccess.getLong(context, prefName, key, defValue);
    }

    @Override
    public void putFloat(String prefName, String key, float value) throws RemoteException {
        LocalPrefsAccess.putFloat(context, prefName, key, value);
    }

    @Override
    public float getFloat(String prefName, String key, float defValue) throws RemoteException {
        return LocalPrefsAccess.getFloat(context, prefName, key, defValue);
    }

    @Override
    public void putString(String prefName, String key, String value) throws RemoteException {
        LocalPrefsAccess.putString(context, prefName, key, value);
    }

    @Override
    public String getString(String prefName, String key, String defValue) throws RemoteException {
        return LocalPrefsAccess.getString(context, prefName, key, defValue);
    }

    @Override
    public void putMap(String prefName, Map value) throws RemoteException {
        LocalPrefsAccess.putAll(context, prefName, value);
    }

    @Override
    public void putBundle(String prefName, Bundle value) throws RemoteException {
        LocalPrefsAccess.putBundle(context, prefName, value);
    }

    @Override
    public boolean contains(String prefName, String key) throws RemoteException {
        return LocalPrefsAccess.contains(context, prefName, key);
    }

    @Override
    public void putStringSet(String prefName, String key, List<String> value)
            throws RemoteException {
        // The remote side sends a List; copying it into a HashSet drops duplicates, so
        // ["a","a","b"] is stored as two entries.
        Set<String> set = new HashSet<>(value);
        LocalPrefsAccess.putStringSet(context, prefName, key, set);
    }

    @Override
    public List<String> getStringSet(String prefName, String key) throws RemoteException {
        Set<String> set = LocalPrefsAccess.getStringSet(context, prefName, key);
        // A missing set and an empty set both come back as null, so callers cannot tell the two
        // apart.
        if (set == null || set.isEmpty()) return null;
        ArrayList<String> list = new ArrayList<>();
        list.addAll(set);
        return list;
    }

    @Override
    public void remove(String prefName, String key) throws RemoteException {
        LocalPrefsAccess.remove(context, prefName, key);
    }

    @Override
    public void clear(String prefName) throws RemoteException {
        LocalPrefsAccess.clear(context, prefName);
    }

    @Override
    public CursorWindow getAll(String prefName) throws RemoteException {
        Map<String, ?> all = LocalPrefsAccess.getAll(context, prefName);
        // An absent or empty file yields null instead of an empty window.
        if (all == null || all.isEmpty()) return null;
        // Convert map ke Bundle (yang bisa diparcel), lalu bungkus ke CursorWindow
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object val = entry.getValue();
            // Entries with a null key or value are skipped, and values of any type not matched
            // below are left out of the snapshot.
            if (val == null || key == null) continue;
            if (val instanceof String) bundle.putString(key, (String) val);
            else if (val instanceof Integer) bundle.putInt(key, (Integer) val);
            else if (val instanceof Long) bundle.putLong(key, (Long) val);
            else if (val instanceof Float) bundle.putFloat(key, (Float) val);
            else if (val instanceof Boolean) bundle.putBoolean(key, (Boolean) val);
            else if (val instanceof List) {
                @SuppressWarnings("unchecked")
                List<String> l = (List<String>) val;
                bundle.putStringArrayList(key, new ArrayList<>(l));
            } else if (val instanceof Set) {
                // Konversi Set<String> ke ArrayList<String>
                @SuppressWarnings("unchecked")
                Set<String> s = (Set<String>) val;
                // String sets are stored as string lists, in the set's iteration order.
                ArrayList<String> l = new ArrayList<>();
                l.addAll(s);
                bundle.putStringArrayList(key, new ArrayList<>(l));
            }
        }
        // The Bundle is marshalled to raw bytes so the whole map travels as a single blob.
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();

        CursorWindow window = new CursorWindow(StringDecryptor.decrypt("Ag=="));
        // One column and one allocated row give a single cell at row 0, column 0, which is where
        // the blob goes; readers fetch it from that cell and unmarshal it as a Bundle.
        window.setNumColumns(1);
        window.allocRow();
        window.putBlob(bytes, 0, 0);
        return window;
    }

    @Override
    public void registerPrefListener(String prefName, PrefsCallback callback)
            throws RemoteException {
        // Register on any key (null)
        registerCallbackSafe(prefName, null, callback);
    }

    @Override
    public void registerKeyListener(String prefName, String key, PrefsCallback callback)
            throws RemoteException {
        registerCallbackSafe(prefName, key, callback);
    }

    @Override
    public void unregisterPrefListener(String prefName, PrefsCallback callback)
            throws RemoteException {
        unregisterCallbackSafe(prefName, null, callback);
    }

    @Override
    public void unregisterListener(String prefName, String key, PrefsCallback callback)
            throws RemoteException {
        unregisterCallbackSafe(prefName, key, callback);
    }

    public final void registerCallbackSafe(final String prefName, final String key,
                                           final PrefsCallback callback) {
        // Calls already on the main thread run immediately; calls from other threads, such as
        // Binder threads, are posted, so they take effect after this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerCallback(prefName, key, callback);
        } else {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    registerCallback(prefName, key, callback);
                }
            });
        }
    }

    public final void unregisterCallbackSafe(final String prefName, final String key,
                                             final PrefsCallback callback) {
        // Uses the same thread rule as registerCallbackSafe, so listeners is changed only on the
        // main thread and removals run after earlier posted registrations.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unregisterCallback(prefName, key, callback);
        } else {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    unregisterCallback(prefName, key, callback);
                }
            });
        }
    }

    public final void registerCallback(String prefName, String key, PrefsCallback callback) {
        if (callback == null) return;
        // The map key is plain concatenation: prefName "settings" with key "theme" gives
        // "settingstheme", and a null key gives "settingsnull" for a whole-file listener.
        String mapKey = prefName + key;
        PrefsListener pl = listeners.get(mapKey);
        if (pl == null) {
            pl = new PrefsListener(prefName, key);
            listeners.put(mapKey, pl);
        }
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        sp.registerOnSharedPreferenceChangeListener(pl);
        // RemoteCallbackList also drops the callback on its own if the callback's process dies.
        pl.callbacks.register(callback);
    }

    public final void unregisterCallback(String prefName, String key, PrefsCallback callback) {
        if (callback == null) return;
        String mapKey = prefName + key;
        PrefsListener pl = listeners.get(mapKey);
        if (pl == null) return;
        pl.callbacks.unregister(callback);
        // beginBroadcast serves here as a count of the callbacks still registered; at zero the
        // listener is detached and its map entry dropped, so a later registration builds a fresh
        // one.
        if (pl.callbacks.beginBroadcast() == 0) {
            SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            sp.unregisterOnSharedPreferenceChangeListener(pl);
            listeners.remove(mapKey);
        }
        // finishBroadcast pairs with the beginBroadcast above in both branches; without it the
        // next beginBroadcast on this list throws.
        pl.callbacks.finishBroadcast();
    }

    /**
     * Bridges one SharedPreferences change listener to the remote callbacks registered for one
     * file and either a single key or, when key is null, every key.
     */
    public static final class PrefsListener implements
            SharedPreferences.OnSharedPreferenceChangeListener {

        public final String prefName;
        public final String key;
        public final RemoteCallbackList<PrefsCallback> callbacks = new RemoteCallbackList<>();

        public PrefsListener(String prefName, String key) {
            this.prefName = prefName;
            this.key = key;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // A key-specific listener ignores other keys, while a null field lets every change
            // through; callbacks receive the changed key argument, not the field.
            if (this.key != null && !this.key.equals(key)) return;
            int n = callbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                // Each callback is wrapped separately so one failing or dead receiver does not
                // stop delivery to the rest.
                try {
                    callbacks.getBroadcastItem(i).onPrefChanged(prefName, key);
                } catch (Exception ignored) {
                }
            }
            callbacks.finishBroadcast();
            // With no callbacks left, the listener detaches itself from this SharedPreferences
            // object; its entry in listeners is not removed here.
            if (n == 0) {
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
            }
        }
    }
}
