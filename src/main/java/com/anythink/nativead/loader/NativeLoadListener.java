package com.anythink.nativead.loader;

import android.content.Context;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;
import com.anythink.core.common.d.ac;
import com.anythink.core.common.g;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

/**
 * Relays load results to the network listener; once b() has cleared it, later results are dropped
 * without notice.
 */
public final class NativeLoadListener extends g {

    ATNativeNetworkListener listener;

    /**
     * Only native adapters receive the request number, and only when the unit group info is
     * present; a null adapter is ignored.
     */
    @Override
    public final void a(ATBaseAdAdapter adapter) {
        if (adapter == null) {
            return;
        }
        ac unitGroupInfo = adapter.getUnitGroupInfo();
        if (unitGroupInfo != null) {
            if (adapter instanceof CustomNativeAdapter) {
                CustomNativeAdapter customNativeAdapter = (CustomNativeAdapter) adapter;
                customNativeAdapter.setRequestNum(unitGroupInfo.r());
            }
        }
    }

    protected NativeLoadListener(Context context) {
        super(context);
    }

    private void setListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a() {
        if (listener != null) {
            listener.onNativeAdLoaded();
        }
    }

    @Override
    public final void a(AdError adError) {
        if (listener != null) {
            listener.onNativeAdLoadFail(adError);
        }
    }

    @Override
    public final void b() {
        listener = null;
    }
}
