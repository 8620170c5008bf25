/*
 * Stand-in for the AnyThink ad SDK's unit group info (com.anythink.core.common.d.ac): one ad
 * source in a placement's mediation, with its network, price and request count.
 */
package com.anythink.core.common.d;

public class ac {

    public final int networkFirmId;
    public final String adsourceId;
    public final Double ecpm;
    private final int requestNum;

    public ac(int networkFirmId, String adsourceId, Double ecpm, int requestNum) {
        this.networkFirmId = networkFirmId;
        this.adsourceId = adsourceId;
        this.ecpm = ecpm;
        this.requestNum = requestNum;
    }

    /** How many ads one request to this source asks for. */
    public int r() {
        return requestNum;
    }
}
