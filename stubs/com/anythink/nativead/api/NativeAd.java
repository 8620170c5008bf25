/*
 * Stand-in for the AnyThink ad SDK's com.anythink.nativead.api.NativeAd: a ready native ad handed
 * to the app. renderAdView lets the app's renderer draw it; prepare binds it to the ad view: its
 * impression when its media view reaches the window, a click on the media view and its close
 * button reach the listeners the app set. Called members only.
 */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class NativeAd {

    private final CustomNativeAd customNativeAd;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeEventListener eventListener;

    public NativeAd(CustomNativeAd customNativeAd) {
        this.customNativeAd = customNativeAd;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View adView = renderer.createView(view.getContext(), customNativeAd.getDetail().G());
        renderer.renderAdView(adView, customNativeAd);
    }

    public void prepare(final ATNativeAdView view) {
        final ATAdInfo info = new ATAdInfo(customNativeAd.getDetail());
        View media = customNativeAd.getAdMediaView();
        media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onAdClicked(view, info);
                }
            }
        });
        customNativeAd.setCloseAction(new Runnable() {
            @Override
            public void run() {
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(view, info);
                }
            }
        });
        if (media.isAttachedToWindow()) {
            impressed(view, info);
            return;
        }
        media.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                impressed(view, info);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void impressed(ATNativeAdView view, ATAdInfo info) {
        if (eventListener != null) {
            eventListener.onAdImpressed(view, info);
        }
    }
}
