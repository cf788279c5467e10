package app.cache.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ipc.binder.ServiceBinderHelper;
import app.ads.camera.module.StringDecryptor;

public final class MultiProcessPrefs {
    public static final ServiceBinderHelper.BinderSource binderSource = new ServiceBinderHelper.BinderSource() {
        @Override
        public final IBinder getBinder(Context context, String name) {
            // Answers only for the one service name. Any other name gets null, so other sources
            // can still be consulted.
            if (StringDecryptor.decrypt("PhlRNB8EDmYlHwQM").equals(name)) {
                return getRemoteInstance(context);
            }
            return null;
        }
    };

    /**
     * The context is not used; registration only hands the binder source to ServiceBinderHelper.
     */
    public static void registerService(Context context) {
        ServiceBinderHelper.register(binderSource);
    }

    public static String getString(Context context, String file, String key, String defValue) {
        try {
            ICacheService iService = queryService(context);
            if (iService != null) {
                return iService.getString(file, key, defValue);
            }
        } catch (RemoteException | SecurityException e) {}
        // Reached when there is no service, or when the call threw RemoteException or
        // SecurityException. The value then comes from local preferences, so a failed IPC reads
        // like a local read.
        return MultiProcessPrefsOpener.getPrefs(context, file).getString(key, defValue);
    }
    public static int getInt(Context context, String file, String key, int defValue) {
        try {
            ICacheService iService = queryService(context);
            if (iService != null) {
                return iService.getInt(file, key, defValue);
            }
        } catch (RemoteException | SecurityException e) {}
        return MultiProcessPrefsOpener.getPrefs(context, file).getInt(key, defValue);
    }
    public static long getLong(Context context, String file, String key, long defValue) {
        try {
            ICacheService iService = queryService(context);
            if (iService != null) {
                return iService.getLong(file, key, defValue);
            }
        } catch (RemoteException | SecurityException e) {}
        return MultiProcessPrefsOpener.getPrefs(context, file).getLong(key, defValue);
    }
    public static float getFloat(Context context, String file, String key, float defValue) {
        try {
            ICacheService iService = queryService(context);
            if (iService != null) {
                return iService.getFloat(file, key, defValue);
            }
        } catch (RemoteException | SecurityException e) {}
        return MultiProcessPrefsOpener.getPrefs(context, file).getFloat(key, defValue);
    }
    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        try {
            ICacheService iService = queryService(context);
            if (iService != null) {
                return iService.getBoolean(file, key, defValue);
            }
        } catch (RemoteException | SecurityException e) {}
        return MultiProcessPrefsOpener.getPrefs(context, file).getBoolean(key, defValue);
    }
    public static List<String> getStringList(Context context, String file, String key) {
        try {
            ICacheService iService = queryService(context);
            if (iService != null) {
                return iService.getStringSet(file, key);
            }
        } catch (RemoteException | SecurityException e) {}
        // The local fallback returns null for both a missing key and an empty set, never an empty
        // list. Element order follows the set, so it is not guaranteed.
        SharedPreferences prefs = MultiProcessPrefsOpener.getPrefs(context, file);
        Set<String> valueSet = prefs.getStringSet(key, null);
        if (valueSet == null || valueSet.isEmpty()) {
            return null;
        }
        List<String> valueList = new ArrayList<>();
        valueList.addAll(valueSet);
        return valueList;
    }
    public static Map<String, ?> getAll(Context context, String file) {
        Map<String, Object> allMap;
        // With this flag set, the service is skipped and the file is read directly with mode 0
        // through the given context, not the application context.
        if (PrefsRemoteService.useSystemPrefs) {
            SharedPreferences prefs = context.getSharedPreferences(file, 0);
            return prefs.getAll();
        }
        ICacheService iService = queryService(context);
        if (iService == null) {
            // Unlike the getters, this has no local fallback. Null means the data is unavailable,
            // not that the file is empty.
            return null;
        }
        CursorWindow window = null;
        try {
            // the service returns the prefs as a parcelled Bundle in cell (0, 0)
            window = iService.getAll(file);
            if (window != null) {
                byte[] data = window.getBlob(0, 0);
                if (data != null) {
                    Parcel parcel = Parcel.obtain();
                    // The blob is parcel bytes. The read position must be reset to 0 after
                    // unmarshall, or the Bundle would be read from the end of the data.
                    parcel.unmarshall(data, 0, data.length);
                    parcel.setDataPosition(0);
                    Bundle bundle = Bundle.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    allMap = new HashMap<>();
                    Set<String> keySet = bundle.keySet();
                    if (keySet != null) {
                        for (String key : keySet) {
                            allMap.put(key, bundle.get(key));
                        }
                        // Values keep the types the Bundle holds. A null key set, a missing blob
                        // or a RemoteException all fall through to null.
                        return allMap;
                    }
                }
            }
        } catch (RemoteException e) {
        } finally {
            if (window != null) {
                // The window is closed on every path, including the early return above.
                window.close();
            }
        }
        return null;
    }

    /**
     * Setters use getService, so the lookup is tried twice. True means the call reached the
     * service. Only RemoteException is swallowed; any other exception propagates.
     */
    public static boolean putString(Context context, String file, String key, String value) {
        try {
            ICacheService iService = getService(context);
            if (iService != null) {
                iService.putString(file, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    public static boolean putLong(Context context, String file, String key, long value) {
        try {
            ICacheService iService = getService(context);
            if (iService != null) {
                iService.putLong(file, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    public static boolean putFloat(Context context, String file, String key, float value) {
        try {
            ICacheService iService = getService(context);
            if (iService != null) {
                iService.putFloat(file, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }
    public static boolean putStringList(Context context, String file, String key, List<String> valueList) {
        try {
            ICacheService iService = getService(context);
            if (iService != null) {
                iService.putStringSet(file, key, valueList);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }
    public static boolean putInt(Context context, String file, String key, int value) {
        try {
            ICacheService iService = getService(context);
            if (iService != null) {
                iService.putInt(file, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }
    /**
     * Unlike the typed setters, this does only one lookup and reports nothing. Failures are
     * silent.
     */
    public static void putBundle(Context context, String file, Bundle bundle) {
        try {
            ICacheService iService = queryService(context);
            if (iService != null) {
                iService.putBundle(file, bundle);
            }
        } catch (RemoteException e) {
        }
    }
    public static boolean putBoolean(Context context, String file, String key, boolean value) {
        try {
            ICacheService iService = getService(context);
            if (iService != null) {
                iService.putBoolean(file, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    /**
     * One lookup only; a missing service or a RemoteException leaves the key in place without
     * notice.
     */
    public static void remove(Context context, String file, String key) {
        try {
            ICacheService iService = queryService(context);
            if (iService != null) {
                iService.remove(file, key);
            }
        } catch (RemoteException e) {
        }
    }

    public static ICacheService getService(Context context) {
        ICacheService iService = queryService(context);
        // retry the lookup once
        if (iService == null) {
            iService = queryService(context);
        }
        return iService;
    }

    /**
     * Same silent behaviour as remove: nothing tells the caller whether the file was cleared.
     */
    public static void clear(Context context, String file) {
        try {
            ICacheService iService = queryService(context);
            if (iService != null) {
                iService.clear(file);
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * Null when the helper yields no service. The converter wraps the raw binder in the
     * ICacheService interface.
     */
    public static ICacheService queryService(Context context) {
        Object service = ServiceBinderHelper.fetchService(
                context, StringDecryptor.decrypt("PhlRNB8EDmYlHwQM"),
                new ServiceBinderHelper.BinderConverter() {
                    @Override
                    public final IInterface convert(IBinder binder) {
                        return ICacheService.CacheServiceStub.asInterface(binder);
                    }
                }
        );
        return (ICacheService) service;
    }

    /**
     * Legacy variants drop the boolean, so callers cannot tell a failed write from a successful
     * one.
     */
    @Deprecated
    public static void putStringLegacy(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }
    @Deprecated
    public static void putIntLegacy(Context context, String file, String key, int value) {
        putInt(context, file, key, value);
    }
    @Deprecated
    public static void putLongLegacy(Context context, String file, String key, long value) {
        putLong(context, file, key, value);
    }
    @Deprecated
    public static void putBooleanLegacy(Context context, String file, String key, boolean value) {
        putBoolean(context, file, key, value);
    }
    @Deprecated
    public static void putStringListLegacy(Context context, String file, String key, List<String> valueList) {
        putStringList(context, file, key, valueList);
    }

    public static PrefsRemoteService instance;
    
    /**
     * Double-checked lock, so concurrent first calls build only one PrefsRemoteService.
     */
    public static final PrefsRemoteService getInstance(Context context) {
        if (instance == null) {
            synchronized (MultiProcessPrefs.class) {
                if (instance == null) {
                    // The application context is preferred so the singleton does not keep a
                    // short-lived context alive. The passed context is used only when that is
                    // null.
                    Context applicationContext = context.getApplicationContext();
                    Context context2;
                    if (applicationContext != null) {
                        context2 = applicationContext;
                    } else {
                        context2 = context;
                    }
                    instance = new PrefsRemoteService(context2);
                }
            }
        }
        return instance;
    }

    public static PrefsRemoteService getRemoteInstance(Context context) {
        return getInstance(context);
    }
}
