/*
 * Stand-in for the AnyThink ad SDK's load listener base (com.anythink.core.common.g): follows one
 * load through the mediation of e. Called members only.
 */
package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;

public abstract class g {

    /** The context the ads of this load are made in. */
    final Context context;

    protected g(Context context) {
        this.context = context;
    }

    /** An adapter is about to load. */
    public abstract void a(ATBaseAdAdapter adapter);

    /** The load filled. */
    public abstract void a();

    /** The load failed. */
    public abstract void a(AdError adError);

    /** The load is over. */
    public abstract void b();
}
