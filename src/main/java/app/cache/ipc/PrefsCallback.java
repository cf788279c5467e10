/*
 * Defines a one-method Binder callback that carries a preference file name and a changed key from
 * one process to another. The nested stub receives incoming transactions and dispatches them to
 * onPrefChanged. asInterface hands callers either the same-process object or a proxy that marshals
 * the call. Both sides must agree on transaction code 1 and on writing prefName before key, since
 * the stub reads the two strings in exactly that order.
 */
package app.cache.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.camera.module.StringDecryptor;

/**
 * 프로세스 간 SharedPreferences 변경 콜백.
 */
public interface PrefsCallback extends IInterface {

    /**
     * SharedPreferences 변경 시 호출되는 콜백.
     *
     * @param prefName 변경된 SharedPreferences 파일명
     * @param key      변경된 키
     */
    void onPrefChanged(String prefName, String key) throws RemoteException;

    /**
     * Binder 기반 스터브. IBinder 를 PrefsCallback 으로 변환한다.
     */
    public abstract class PrefsCallbackStub extends Binder implements PrefsCallback {

        /** AIDL descriptor (interface 식별자) */
        public static final String DESCRIPTOR = StringDecryptor.decrypt("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMwgTD1c2CCICWDsKBCZQJhkEBFwn");

        /**
         * IBinder 를 PrefsCallback 으로 캐스팅.
         * 로컬 인터페이스이면 즉시 반환, 아니면 Proxy 를 통해 변환.
         */
        public static PrefsCallback asInterface(IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so that object is returned
            // directly and no parceling happens.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof PrefsCallback))) {
                return ((PrefsCallback) iin);
            }
            return new PrefsCallbackProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Transaction code 1 is the only custom call; its strings are read in the order the
            // proxy writes them, prefName then key.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                String prefName = data.readString();
                String key = data.readString();
                onPrefChanged(prefName, key);
                // Writing the no-exception header lets the proxy's readException return normally.
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy — IBinder 를 통해 PrefsCallback 메서드를 트랜잭션으로 변환.
         */
        public static final class PrefsCallbackProxy implements PrefsCallback {

            public IBinder remote;

            public PrefsCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onPrefChanged(String prefName, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecryptor.decrypt("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMwgTD1c2CCICWDsKBCZQJhkEBFwn"));
                    data.writeString(prefName);
                    data.writeString(key);
                    // Flags 0 makes this a blocking two-way call, so reply is filled before
                    // readException runs, and any exception recorded by the remote side is
                    // rethrown here.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels come from the shared pool and are returned even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
