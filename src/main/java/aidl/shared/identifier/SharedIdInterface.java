package aidl.shared.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface SharedIdInterface extends IInterface {

    String getPrimaryId() throws RemoteException;

    boolean isAvailable() throws RemoteException;

    String getTokenId(String packageName) throws RemoteException;

    String getSecondaryId(String packageName) throws RemoteException;
}
