package aidl.component.identifier.binder;

import android.os.IInterface;
import android.os.RemoteException;

public interface ComponentIdInterface extends IInterface {

    boolean isAvailable() throws RemoteException;

    String getPrimaryId() throws RemoteException;

    String getTokenId() throws RemoteException;

    String getSecondaryId() throws RemoteException;
}
