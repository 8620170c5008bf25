package cn.zenbedex.android.identifier.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of {@link IdAidlInterface} as aidl writes it: asInterface gives the local object or a proxy. */
public class IdAidlInterfaceStub {
    static final String DESCRIPTOR = "cn.zenbedex.android.identifier.service.IdAidlInterface";
    static final int TRANSACTION_getOaid = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_release = IBinder.FIRST_CALL_TRANSACTION + 1;

    public static IdAidlInterface asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof IdAidlInterface) {
            return (IdAidlInterface) iin;
        }
        return new Proxy(obj);
    }

    private static class Proxy implements IdAidlInterface {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String getOaid() throws RemoteException {
            return callString(TRANSACTION_getOaid);
        }

        @Override
        public void release() throws RemoteException {
            transact(TRANSACTION_release).recycle();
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
