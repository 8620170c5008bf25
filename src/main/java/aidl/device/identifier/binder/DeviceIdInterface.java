package aidl.device.identifier.binder;

import android.os.IInterface;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {

    String getPrimaryId() throws RemoteException;

    String getTokenId(String packageName) throws RemoteException;

    String getSecondaryId(String packageName) throws RemoteException;
}
