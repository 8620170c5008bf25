/*
 * Stand-in for the AnyThink ad SDK's com.anythink.nativead.api.ATNative: a native placement. It
 * loads through the app's own NativeAdLoader and wraps the offer that loader hands back.
 * Called members only.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.common.d.b;
import com.anythink.nativead.loader.NativeAdLoader;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.Map;

public class ATNative {

    private final Context context;
    private final String unitId;
    protected ATNativeNetworkListener mListener;

    public ATNative(Context context, String unitId, ATNativeNetworkListener listener) {
        this.context = context;
        this.unitId = unitId;
        mListener = listener;
    }

    /** Extras for the networks (the stand-in network makes its ads without them). */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        NativeAdLoader.getInstance(context, unitId).loadNativeAd(context, mListener);
    }

    public NativeAd getNativeAd() {
        b offer = NativeAdLoader.getInstance(context, unitId).getReadyAd(unitId);
        return offer == null ? null : new NativeAd((CustomNativeAd) offer.h());
    }
}
