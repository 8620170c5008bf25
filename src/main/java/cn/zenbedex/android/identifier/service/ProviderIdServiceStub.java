package cn.zenbedex.android.identifier.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of {@link ProviderIdService} as aidl writes it: asInterface gives the local object or a proxy. */
public class ProviderIdServiceStub {
    static final String DESCRIPTOR = "cn.zenbedex.android.identifier.service.ProviderIdService";
    static final int TRANSACTION_queryWithSignature = IBinder.FIRST_CALL_TRANSACTION + 0;

    public static ProviderIdService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof ProviderIdService) {
            return (ProviderIdService) iin;
        }
        return new Proxy(obj);
    }

    private static class Proxy implements ProviderIdService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String queryWithSignature(String packageName, String signature, String key) throws RemoteException {
            return callString(TRANSACTION_queryWithSignature, packageName, signature, key);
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
