package cn.zenbedex.android.service;

public interface ConnectCallback {
    void onConnected(InfoSource infoSource);
}
