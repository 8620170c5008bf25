package cn.zenbedex.android.identifier.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface IdAidlInterface extends IInterface {

    String getOaid() throws RemoteException;

    void release() throws RemoteException;
}
