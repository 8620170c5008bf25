package com.belvonix.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Reads the advertising id and the limit-tracking flag by binding the Play services advertising-id
 * service directly. Both values are cached in static fields for the life of the process.
 */
public class GAIDClient {

    private static final String ADVERTISING_ID_SERVICE_NAME = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    private static String advertisingIdentifier;
    private static boolean limitedAdvertisingTracking;
    private static final String TAG = "GAIDClient";

    /**
     * Blocks until the service connects, so it must be called off the main thread. On the main
     * thread getBinder throws, the throwable is swallowed, and null is returned. A null result
     * leads to a fresh bind on the next call.
     */
    public static String getAdvertisingTrackingId(Context context) {
        if (advertisingIdentifier == null) {
            new GAIDClient().fetchAdvertisingId(context);
        }
        return advertisingIdentifier;
    }

    /**
     * The id, not the flag, marks the cache as filled. While the id stays null, every call binds
     * again and the flag stays false.
     */
    public static boolean isLimitedAdTracking(Context context) {
        if (advertisingIdentifier == null) {
            new GAIDClient().fetchAdvertisingId(context);
        }
        return limitedAdvertisingTracking;
    }

    private void fetchAdvertisingId(Context context) {
        GoogleAdvertisingServiceConnection connection = new GoogleAdvertisingServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        boolean connected = false;
        try {
            connected = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Throwable t) {
            // A failed bind leaves the id unset.
        }
        try {
            if (connected) {
                // create returns null for a null binder. The NullPointerException that follows is
                // caught below and leaves both values unchanged.
                GoogleAdvertisingInfo adInterface = GoogleAdvertisingInfo.GoogleAdvertisingInfoBinder.create(connection.getBinder());
                advertisingIdentifier = adInterface.getId();
                // Read after the id. If getId throws, neither field changes.
                limitedAdvertisingTracking = adInterface.getEnabled(true);
            }
        } catch (Throwable t) {
        } finally {
            // Unbinds whether or not the reads succeeded, but only after bindService reported
            // success.
            if (connected) {
                context.unbindService(connection);
            }
        }

        Log.d(TAG, "google advertising id = " + advertisingIdentifier);
    }

    /**
     * One-shot connection that hands the binder from the main-thread callback to the waiting
     * caller through a queue.
     */
    private class GoogleAdvertisingServiceConnection implements ServiceConnection {
        boolean _consumed;
        private final BlockingQueue<IBinder> _binderQueue = new LinkedBlockingQueue<IBinder>();

        GoogleAdvertisingServiceConnection() {
            this._consumed = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The queue is unbounded, so put never waits for space.
                this._binderQueue.put(service);
            } catch (InterruptedException localInterruptedException) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        IBinder getBinder() throws InterruptedException {
            // Only one binder is ever queued per connection, so a second take would wait forever.
            if (this._consumed) throw new IllegalStateException();
            // The connection is delivered on the main thread, so waiting there would never end.
            if (Looper.myLooper() == Looper.getMainLooper()) throw new IllegalStateException();
            this._consumed = true;
            // Waits with no timeout. If the service never connects, the caller stays blocked.
            return this._binderQueue.take();
        }
    }

    /**
     * Binder proxy and stub for the service. Transaction codes 1 (id) and 2 (flag) and the
     * interface token must match what the service expects.
     */
    private interface GoogleAdvertisingInfo extends IInterface {
        String getId() throws RemoteException;
        boolean getEnabled(boolean paramBoolean) throws RemoteException;
        abstract class GoogleAdvertisingInfoBinder extends Binder implements GoogleAdvertisingInfo {
            private static class GoogleAdvertisingInfoImplementation implements GoogleAdvertisingInfo {
                private final IBinder _binder;

                GoogleAdvertisingInfoImplementation(IBinder binder) {
                    this._binder = binder;
                }

                @Override
                public IBinder asBinder() {
                    return this._binder;
                }

                @Override
                public String getId() throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    String str = null;
                    try {
                        // The token goes first because the receiving side checks it before reading
                        // any arguments.
                        _data.writeInterfaceToken(ADVERTISING_ID_SERVICE_NAME);
                        this._binder.transact(1, _data, _reply, 0);
                        // Rethrows an exception the service wrote, before any payload is read.
                        _reply.readException();
                        str = _reply.readString();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return str;
                }

                @Override
                public boolean getEnabled(boolean paramBoolean) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    boolean _result = false;
                    try {
                        _data.writeInterfaceToken(ADVERTISING_ID_SERVICE_NAME);
                        // Booleans cross the binder as ints: 1 for true, 0 for false.
                        _data.writeInt(paramBoolean ? 1 : 0);
                        this._binder.transact(2, _data, _reply, 0);
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }
            }

            static GoogleAdvertisingInfo create(IBinder binder) {
                if (binder == null)
                    return null;
                // When the service lives in this process, the local object is used directly and no
                // parcels are marshalled.
                IInterface iInterface = binder.queryLocalInterface(ADVERTISING_ID_SERVICE_NAME);
                if (iInterface != null && iInterface instanceof GoogleAdvertisingInfo) {
                    return (GoogleAdvertisingInfo)iInterface;
                }
                return new GoogleAdvertisingInfoImplementation(binder);
            }

            /**
             * Service-side mirror of the proxy. Unknown codes fall through to the Binder default.
             */
            @Override
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                switch (code)
                {
                    case 1:
                        data.enforceInterface(ADVERTISING_ID_SERVICE_NAME);
                        String str = getId();
                        reply.writeNoException();
                        reply.writeString(str);
                        return true;
                    case 2:
                        data.enforceInterface(ADVERTISING_ID_SERVICE_NAME);
                        boolean bool = getEnabled(0 != data.readInt());
                        reply.writeNoException();
                        reply.writeInt(bool ? 1 : 0);
                        return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
