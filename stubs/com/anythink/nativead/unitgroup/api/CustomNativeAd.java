/*
 * Stand-in for the AnyThink ad SDK's com.anythink.nativead.unitgroup.api.CustomNativeAd: one
 * express ad the stand-in network made, with a plain view as its media view. Its close button is
 * notifyAdDislikeClick(). Called members only.
 */
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.core.common.d.d;
import com.anythink.nativead.unitgroup.a;

public class CustomNativeAd extends a {

    private final View adMediaView;
    private Runnable closeAction;

    public CustomNativeAd(d detail, View adMediaView) {
        super(detail);
        this.adMediaView = adMediaView;
    }

    public boolean isNativeExpress() {
        return true;
    }

    public View getAdMediaView() {
        return adMediaView;
    }

    public void setCloseAction(Runnable closeAction) {
        this.closeAction = closeAction;
    }

    /** The ad's close button was clicked. */
    public void notifyAdDislikeClick() {
        if (closeAction != null) {
            closeAction.run();
        }
    }
}
