/*
 * Stand-in for the AnyThink ad SDK's com.anythink.nativead.unitgroup.api.CustomNativeAdapter: the
 * adapter of a native unit group. The stand-in network makes the ads itself: a request fills with
 * as many express ads as the request count asks for.
 */
package com.anythink.nativead.unitgroup.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.d.ac;
import com.anythink.core.common.d.d;

import java.util.ArrayList;
import java.util.List;

public class CustomNativeAdapter extends ATBaseAdAdapter {

    private int requestNum = 1;

    public CustomNativeAdapter(ac unitGroupInfo) {
        super(unitGroupInfo);
    }

    public void setRequestNum(int requestNum) {
        this.requestNum = requestNum;
    }

    public List<CustomNativeAd> load(Context context, String requestId) {
        List<CustomNativeAd> ads = new ArrayList<>();
        for (int n = 0; n < requestNum; n++) {
            ads.add(new CustomNativeAd(new d(getUnitGroupInfo(), requestId), new View(context)));
        }
        return ads;
    }
}
