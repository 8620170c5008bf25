package cn.zenbedex.android.identifier.service;

import android.os.IInterface;

public interface IdAidlInterface extends IInterface {

}
