/*
 * Stand-in for the AnyThink ad SDK's com.anythink.nativead.api.ATNativeOpenSetting: a placement's
 * refresh setting as the app sees it.
 */
package com.anythink.nativead.api;

public class ATNativeOpenSetting {
    public boolean isAutoRefresh;
    public long autoRefreshTime;
}
