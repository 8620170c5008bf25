/*
 * Loads a self-rendered native ad and keeps retrying until one arrives. This class is its own
 * network listener. On load, it takes the ad, routes dislike and event callbacks back to itself,
 * renders into the rounded view with itself as the renderer, and then prepares that view. If
 * loading fails or yields no ad, a new request is posted on the main thread after 8 seconds.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/**
 * 自渲染广告示例
 */
public class Native extends ATNative implements ATNativeNetworkListener, ATNativeEventListener, ATNativeAdRenderer<CustomNativeAd> {

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ATNativeAdView nativeAdView;
    private NativeAd nativeAd;

    private Native(Context context, String unitId, ATNativeNetworkListener listener) {
        super(context, unitId, listener);
        nativeAdView = new ATNativeRoundAdView(context);
        // The listener is assigned after super() because `this` cannot be passed to the superclass
        // constructor.
        mListener = this;
    }

    public Native(Context context, String unitId) {
        this(context, unitId, null);
    }


    public ATNativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public void onNativeAdLoaded() {
        nativeAd = getNativeAd();
        if (nativeAd == null) {
            // A load that returns no ad is treated like a failure and retried after 8000 ms. No
            // retry limit is applied here.
            mHandler.postDelayed(this::makeAdRequest, 8_000L);
            return;
        }
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                // Dislike clicks are forwarded to the overridable close hook below.
                Native.this.onAdCloseButtonClick(atNativeAdView, entity);
            }
        });
        nativeAd.setNativeEventListener(this);
        nativeAd.renderAdView(nativeAdView, this);
        nativeAd.prepare(nativeAdView);
    }

    @Override
    public void renderAdView(View view, CustomNativeAd nativeAd) {
        // 根据 NativeAd 中提供的内容进行渲染(可对title、desc等进行赋值)
    }

    @Override
    public View createView(Context context, int networkType) {
        // Returns an empty container, so nothing visible appears unless renderAdView fills it.
        return new FrameLayout(context);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Log.d("Native", "onNativeAdLoadFail");
        mHandler.postDelayed(this::makeAdRequest, 8_000L);
    }

    public boolean isAdReady() {
        // True once any load has returned an ad. This field is never cleared here.
        return nativeAd != null;
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
    }

    /**
     * This is a no-op hook that subclasses can override to react when the close button is clicked.
     */
    public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
    }
}
