/*
 * Stand-in for the AnyThink ad SDK's com.anythink.nativead.api.ATNativeNetworkListener: the
 * result of a native load.
 */
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
