package app.cache.ipc;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/** The preferences service that PrefsRemoteService serves and MultiProcessPrefs calls, one view of the files for every caller. */
public interface ICacheService extends IInterface {

    void putBoolean(String prefName, String key, boolean value) throws RemoteException;

    boolean getBoolean(String prefName, String key, boolean defValue) throws RemoteException;

    void putInt(String prefName, String key, int value) throws RemoteException;

    int getInt(String prefName, String key, int defValue) throws RemoteException;

    void putLong(String prefName, String key, long value) throws RemoteException;

    long getLong(String prefName, String key, long defValue) throws RemoteException;

    void putFloat(String prefName, String key, float value) throws RemoteException;

    float getFloat(String prefName, String key, float defValue) throws RemoteException;

    void putString(String prefName, String key, String value) throws RemoteException;

    String getString(String prefName, String key, String defValue) throws RemoteException;

    void putMap(String prefName, Map value) throws RemoteException;

    void putBundle(String prefName, Bundle value) throws RemoteException;

    boolean contains(String prefName, String key) throws RemoteException;

    void putStringSet(String prefName, String key, List<String> value) throws RemoteException;

    List<String> getStringSet(String prefName, String key) throws RemoteException;

    void remove(String prefName, String key) throws RemoteException;

    void clear(String prefName) throws RemoteException;

    CursorWindow getAll(String prefName) throws RemoteException;

    void registerPrefListener(String prefName, PrefsCallback callback) throws RemoteException;

    void registerKeyListener(String prefName, String key, PrefsCallback callback) throws RemoteException;

    void unregisterPrefListener(String prefName, PrefsCallback callback) throws RemoteException;

    void unregisterListener(String prefName, String key, PrefsCallback callback) throws RemoteException;

    /** The binder side: a service object that is handed out as its own binder. */
    abstract class CacheServiceStub extends Binder implements ICacheService {

        public static final String DESCRIPTOR = "app.cache.ipc.ICacheService";

        public CacheServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder of this process; null for any other binder. */
        public static ICacheService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICacheService ? (ICacheService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
