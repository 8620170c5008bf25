package com.anythink.nativead.api;

public interface NativeImpressedListener {
    void onClosed();
    // 展示
    void onAdImpressed(int parCode, String parName, double amount, String type);
    // 点击
    void onAdClicked(int parCode, String parName, double amount, String type);
}
