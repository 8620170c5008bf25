package cn.zenbedex.android.identifier.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProviderIdService extends IInterface {

    String queryWithSignature(String packageName, String signature, String key) throws RemoteException;
}
