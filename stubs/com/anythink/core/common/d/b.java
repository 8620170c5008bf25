/*
 * Stand-in for the AnyThink ad SDK's cached offer (com.anythink.core.common.d.b): a loaded ad and
 * the adapter that loaded it.
 */
package com.anythink.core.common.d;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.nativead.unitgroup.a;

public class b {

    private final ATBaseAdAdapter adapter;
    private final a ad;

    public b(ATBaseAdAdapter adapter, a ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    public ATBaseAdAdapter g() {
        return adapter;
    }

    public a h() {
        return ad;
    }
}
