/*
 * Client side of a Binder interface that asks a system service for a device identifier string.
 * asInterface returns the in-process implementation when the binder has one. Otherwise it returns
 * a Proxy that writes the interface token, sends transaction 1 and reads the string from the
 * reply.
 */
package app.deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {

    String getDeviceId() throws RemoteException;

    public static abstract class Stub extends Binder implements DeviceIdService {

        public static DeviceIdService asInterface(IBinder binder) {
            if (binder == null)
                return null;

            IInterface iface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            // A local object registered under the same descriptor is called directly, which skips
            // parcel marshalling.
            if (iface != null && iface instanceof DeviceIdService)
                return (DeviceIdService)iface;

            return new DeviceIdService.Stub.Proxy(binder);
        }

        public static class Proxy implements DeviceIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    remote.transact(1 /* IBinder.FIRST_CALL_TRANSACTION */, data, reply, 0);
                    // readException rethrows any exception the service wrote into the reply, so it
                    // must come before readString.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels came from the pool through obtain, and they are returned here
                    // even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
