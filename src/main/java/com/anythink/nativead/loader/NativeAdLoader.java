package com.anythink.nativead.loader;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.b.h;
import com.anythink.core.c.e;
import com.anythink.core.common.a_2;
import com.anythink.core.common.b.i;
import com.anythink.core.common.d.d;
import com.anythink.core.common.g;
import com.anythink.core.common.s;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativeOpenSetting;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

public class NativeAdLoader extends com.anythink.core.common.e {
    public static final String TAG = NativeAdLoader.class.getSimpleName();

    /**
     * The request must be a NativeLoadParams, or the cast throws; success is forwarded to its
     * listener if one is set.
     */
    @Override
    public final void a(com.anythink.core.common.i request) {
        NativeLoadParams nativeLoadParams = (NativeLoadParams) request;
        if (nativeLoadParams.listener != null) {
            nativeLoadParams.listener.onNativeAdLoaded();
        }
    }

    @Override
    public final void a(com.anythink.core.common.i request, AdError adError) {
        NativeLoadParams nativeLoadParams = (NativeLoadParams) request;
        if (nativeLoadParams.listener != null) {
            nativeLoadParams.listener.onNativeAdLoadFail(adError);
        }
    }

    /**
     * Each request gets its own NativeLoadListener bound to that request's context and listener.
     */
    @Override
    public final g b(com.anythink.core.common.i request) {
        NativeLoadParams nativeLoadParams = (NativeLoadParams) request;
        NativeLoadListener nativeLoadListener = new NativeLoadListener(nativeLoadParams.context);
        nativeLoadListener.listener = nativeLoadParams.listener;
        return nativeLoadListener;
    }

    /**
     * One loader is cached per unitId; the cached entry is replaced when it is absent or not a
     * NativeAdLoader.
     */
    public static NativeAdLoader getInstance(Context context, String unitId) {
        com.anythink.core.common.e cache = s.a().a(unitId);
        if (cache == null || !(cache instanceof NativeAdLoader)) {
            cache = new NativeAdLoader(context, unitId);
            s.a().a(unitId, cache);
        }
        return (NativeAdLoader) cache;
    }

    private NativeAdLoader(Context context, String unitId) {
        super(context, unitId);
    }

    /**
     * Returns null unless the offer's two parts are native types; otherwise the caller's unitId is
     * written onto the offer's detail before the calls below run and the offer is returned.
     */
    public final com.anythink.core.common.d.b getReadyAd(String unitId) {
        com.anythink.core.common.d.b offer = a_2.a().a(b, c);
        if (offer != null && ((offer.h() instanceof com.anythink.nativead.unitgroup.a) && (offer.g() instanceof CustomNativeAdapter))) {
            final d adUnitPlacement = offer.h().getDetail();
            adUnitPlacement.z = unitId;
            a_2.a().a(c, adUnitPlacement.w(), offer);
            h.a().a(adUnitPlacement.w(), adUnitPlacement.G());
            if (adUnitPlacement.G() == 66) {
                com.anythink.core.common.a.a.a().a(i.a().d(), adUnitPlacement.i());
            }
            return offer;
        }
        return null;
    }

    /**
     * Context and listener travel inside the params so the callbacks above can reach them.
     */
    public final void loadNativeAd(Context context, ATNativeNetworkListener listener) {
        NativeLoadParams nativeLoadParams = new NativeLoadParams();
        nativeLoadParams.context = context;
        nativeLoadParams.listener = listener;
        super.a(b, "0", c, nativeLoadParams);
    }

    /**
     * Builds the same listener wiring as b(request).
     */
    private static g buildAdapter(NativeLoadParams adLoadParams) {
        NativeLoadListener nativeLoadListener = new NativeLoadListener(adLoadParams.context);
        nativeLoadListener.listener = adLoadParams.listener;
        return nativeLoadListener;
    }

    private static void notifyLoaded(NativeLoadParams adLoadParams) {
        if (adLoadParams.listener != null) {
            adLoadParams.listener.onNativeAdLoaded();
        }
    }

    private static void notifyFailed(NativeLoadParams adLoadParams, AdError adError) {
        if (adLoadParams.listener != null) {
            adLoadParams.listener.onNativeAdLoadFail(adError);
        }
    }

    /**
     * openSetting is left untouched when no setting exists for unitId.
     */
    public final void applyOpenSetting(ATNativeOpenSetting openSetting, String unitId) {
        com.anythink.core.c.d unitSetting = e.a(b).a(unitId);
        if (unitSetting != null) {
            // 是否开启轮播
            openSetting.isAutoRefresh = unitSetting.G() == 1;
            // Copied as-is; it is set even when auto refresh is off.
            openSetting.autoRefreshTime = unitSetting.H();
        }
    }
}
