/*
 * Stand-in for the AnyThink ad SDK's base of native ads (com.anythink.nativead.unitgroup.a): holds
 * the ad's tracking detail.
 */
package com.anythink.nativead.unitgroup;

import com.anythink.core.common.d.d;

public abstract class a {

    private final d detail;

    protected a(d detail) {
        this.detail = detail;
    }

    public d getDetail() {
        return detail;
    }
}
