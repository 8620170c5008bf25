/*
 * Stand-in for the AnyThink ad SDK's com.anythink.core.api.ATAdInfo: what a shown ad reports
 * about itself, read from its tracking detail. Called members only.
 */
package com.anythink.core.api;

import com.anythink.core.common.d.d;

public class ATAdInfo {

    private final d detail;

    public ATAdInfo(d detail) {
        this.detail = detail;
    }

    /** Revenue of one impression: the unit group's eCPM over a thousand, null when it has no price. */
    public Double getPublisherRevenue() {
        Double ecpm = detail.ecpm();
        return ecpm == null ? null : ecpm / 1000;
    }

    public int getNetworkFirmId() {
        return detail.G();
    }

    public String getAdsourceId() {
        return detail.w();
    }
}
