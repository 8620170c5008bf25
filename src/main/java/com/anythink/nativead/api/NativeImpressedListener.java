package com.anythink.nativead.api;

/**
 * amount is the publisher revenue of the event, sent as 0 when the SDK gives none.
 */
public interface NativeImpressedListener {
    void onClosed();
    // 展示
    void onAdImpressed(int networkFirmId, String adsourceId, double amount, String type);
    // 点击
    void onAdClicked(int networkFirmId, String adsourceId, double amount, String type);
}
