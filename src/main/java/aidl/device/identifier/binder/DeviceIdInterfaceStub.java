package aidl.device.identifier.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of {@link DeviceIdInterface} as aidl writes it: asInterface gives the local object or a proxy. */
public class DeviceIdInterfaceStub {
    static final String DESCRIPTOR = "aidl.device.identifier.binder.DeviceIdInterface";
    static final int TRANSACTION_getPrimaryId = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_getTokenId = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_getSecondaryId = IBinder.FIRST_CALL_TRANSACTION + 2;

    public static DeviceIdInterface asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof DeviceIdInterface) {
            return (DeviceIdInterface) iin;
        }
        return new Proxy(obj);
    }

    private static class Proxy implements DeviceIdInterface {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String getPrimaryId() throws RemoteException {
            return callString(TRANSACTION_getPrimaryId);
        }

        @Override
        public String getTokenId(String packageName) throws RemoteException {
            return callString(TRANSACTION_getTokenId, packageName);
        }

        @Override
        public String getSecondaryId(String packageName) throws RemoteException {
            return callString(TRANSACTION_getSecondaryId, packageName);
        }

        private Parcel transact(int code, String... args) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                for (String arg : args) {
                    data.writeString(arg);
                }
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
            }
            return reply;
        }

        private String callString(int code, String... args) throws RemoteException {
            Parcel reply = transact(code, args);
            try {
                return reply.readString();
            } finally {
                reply.recycle();
            }
        }
    }
}
