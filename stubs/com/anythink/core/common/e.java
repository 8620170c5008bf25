/*
 * Stand-in for the AnyThink ad SDK's loader base (com.anythink.core.common.e): starts a load of a
 * placement. A cached offer answers at once; a placement without a strategy fails at once; else
 * the placement's unit groups are asked in turn through the listener b(request) gives, and the
 * first that fills caches its ads. No network: the stand-in adapters make the ads.
 */
package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.d.ac;
import com.anythink.core.common.d.b;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

import java.util.List;
import java.util.UUID;

public abstract class e {

    protected final Context b;
    protected final String c;

    protected e(Context context, String placementId) {
        b = context;
        c = placementId;
        com.anythink.core.common.b.i.a().a(context.getApplicationContext());
    }

    /** Loaded: a ready offer is already cached. */
    public abstract void a(i request);

    /** The load could not start. */
    public abstract void a(i request, AdError adError);

    /** The listener that follows one load through the mediation. */
    public abstract g b(i request);

    /** Starts a load; format "0" is native, the only format of this stand-in. */
    public void a(Context context, String format, String placementId, i request) {
        if (a_2.a().a(context, placementId) != null) {
            a(request);
            return;
        }
        com.anythink.core.c.d strategy = com.anythink.core.c.e.a(context).a(placementId);
        if (strategy == null) {
            a(request, new AdError("no_strategy", "no strategy for placement " + placementId));
            return;
        }
        g listener = b(request);
        String requestId = UUID.randomUUID().toString();
        for (ac unitGroup : strategy.unitGroups) {
            CustomNativeAdapter adapter = new CustomNativeAdapter(unitGroup);
            listener.a(adapter);
            List<CustomNativeAd> ads = adapter.load(listener.context, requestId);
            for (CustomNativeAd ad : ads) {
                a_2.a().b(placementId, new b(adapter, ad));
            }
            if (!ads.isEmpty()) {
                listener.a();
                listener.b();
                return;
            }
        }
        listener.a(new AdError("no_fill", "no fill for placement " + placementId));
        listener.b();
    }
}
