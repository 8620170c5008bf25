/*
 * Stand-in for the AnyThink ad SDK's tracking detail of one loaded ad (com.anythink.core.common.d.d):
 * the unit group that filled it, the request it came from and the unit id it was handed out for.
 */
package com.anythink.core.common.d;

public class d {

    /** The unit id the ad was handed out for. */
    public String z;
    private final ac unitGroup;
    private final String requestId;

    public d(ac unitGroup, String requestId) {
        this.unitGroup = unitGroup;
        this.requestId = requestId;
    }

    /** Ad source id. */
    public String w() {
        return unitGroup.adsourceId;
    }

    /** Network firm id. */
    public int G() {
        return unitGroup.networkFirmId;
    }

    /** Request id. */
    public String i() {
        return requestId;
    }

    public Double ecpm() {
        return unitGroup.ecpm;
    }
}
