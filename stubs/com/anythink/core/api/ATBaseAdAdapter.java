/*
 * Stand-in for the AnyThink ad SDK's com.anythink.core.api.ATBaseAdAdapter: the adapter of the
 * network that serves one unit group of a placement. Called members only.
 */
package com.anythink.core.api;

import com.anythink.core.common.d.ac;

public abstract class ATBaseAdAdapter {

    private final ac unitGroupInfo;

    protected ATBaseAdAdapter(ac unitGroupInfo) {
        this.unitGroupInfo = unitGroupInfo;
    }

    public ac getUnitGroupInfo() {
        return unitGroupInfo;
    }
}
