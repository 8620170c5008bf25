package com.anythink.nativead.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.belvonix.sdk.nativead.R;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * 信息流模版广告示例
 */
public class ExpressNative extends Native implements ViewTreeObserver.OnGlobalLayoutListener {

    private final String unitId;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Single shared instance: load, show and hide all act on it, and it is never reset here, so
     * once set every later loadExpressNative call returns at once.
     */
    private static ExpressNative expressNative;
    /**
     * Delay after an impression before the next request: 15 * 1000 = 15000 ms, i.e. 15 s.
     */
    private static final long TIME_OUT = 15L * 1000L;
    private String type;
    private NativeImpressedListener impressedListener;
    private CustomNativeAd customNativeAd;

    /**
     * Kept as one Runnable instance so removeCallbacks can cancel the pending request before a new
     * one is posted.
     */
    private final Runnable nextAd = this::makeAdRequest;

    public ExpressNative(Context context, String adUnitId) {
        super(context, adUnitId);
        this.unitId = adUnitId;
        Map<String, Object> tempMap = new HashMap<>();
        int windowWidth = getAdaptWindowWidth(context);
        tempMap.put("key_width", windowWidth);
        // Requested height is 0.8 of the width, e.g. width 720 gives 576.
        tempMap.put("key_height", (int) (windowWidth * 0.8f));
        tempMap.put("tt_image_height", 0);
        tempMap.put("gdtad_height", -2);
        setLocalExtra(tempMap);
    }

    /**
     * Uses the shorter side as width, so rotation gives the same result, and narrows the ad the
     * closer the screen is to square. E.g. 1080x1920 has ratio 0.5625 and keeps 1080; 1200x1600
     * has ratio 0.75, which is not above 0.75, so it gets 0.8 and returns 960.
     */
    private static int getAdaptWindowWidth(Context activity) {
        // Clamped to at least 1 so the ratio below never divides by zero.
        int width = Math.max(1, activity.getResources().getDisplayMetrics().widthPixels);
        int height = Math.max(1, activity.getResources().getDisplayMetrics().heightPixels);
        if (width > height) {
            // 如果是横竖屏旋转
            int temp = width;
            width = height;
            height = temp;
        }
        float ratio = width / (float) height;
        if (ratio > 0.875f) {
            return (int) (width * 0.6f);
        }
        if (ratio > 0.75f) {
            return (int) (width * 0.7f);
        }
        if (ratio > 0.625f) {
            return (int) (width * 0.8f);
        }
        return width;
    }

    @Override
    public void onNativeAdLoaded() {
        super.onNativeAdLoaded();
        Log.d("Native", "onNativeAdLoaded");
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        if (customNativeAd == null) {
            return;
        }
        if (!customNativeAd.isNativeExpress()) {
            return;
        }
        View adMediaView = customNativeAd.getAdMediaView();
        if (adMediaView == null) {
            return;
        }
        // Only one express media view may sit in the container, so the one from the previous
        // render is removed first.
        ViewGroup parent = getNativeAdView();
        View lastChild = parent.findViewById(R.id.express_native_ad_media);
        if (lastChild != null) {
            parent.removeView(lastChild);
        }
        this.customNativeAd = customNativeAd;
        adMediaView.setId(R.id.express_native_ad_media);
        // Cleared so show falls back to the default size until the new view has been laid out.
        measuredWidth = 0;
        measuredHeight = 0;
        // 监听渲染完成的时机
        adMediaView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        parent.addView(adMediaView, params);
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup parent = getNativeAdView();
        View lastChild = parent.findViewById(R.id.express_native_ad_media);
        if (lastChild != null) {
            // Unregistered on the first layout pass, so the container is resized once per render,
            // not on every later layout.
            lastChild.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            if (layoutParams != null) {
                measuredWidth = lastChild.getMeasuredWidth();
                measuredHeight = lastChild.getMeasuredHeight();
                // A height of 0 or 1 means the view reported none yet, so a 0.78 ratio is used,
                // e.g. width 600 gives 468.
                if (measuredHeight <= 1) {
                    measuredHeight = (int) (measuredWidth * 0.78f);
                }
                layoutParams.width = measuredWidth;
                layoutParams.height = measuredHeight;
                // 重新调整布局
                parent.setLayoutParams(layoutParams);
            }
        }
        Log.d("Native", "measuredWidth=" + measuredWidth + " measuredHeight=" + measuredHeight);
    }

    public CustomNativeAd getCustomNativeAd() {
        return customNativeAd;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo) {
        // Hide is requested before the listener is told, so the close callback is never sent while
        // the view is still meant to stay up.
        hideExpressNative();
        if (impressedListener != null) {
            impressedListener.onClosed();
        }
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
        super.onAdImpressed(view, entity);
        if (impressedListener != null) {
            // 可获取 NetworkFirmId(int) AdSourceId(String)
            Double publisherRevenue = entity.getPublisherRevenue();
            impressedListener.onAdImpressed(entity.getNetworkFirmId(), entity.getAdsourceId()
                    , publisherRevenue == null ? 0 : publisherRevenue, type);
        }
        // 剔除上一个
        mHandler.removeCallbacks(nextAd);
        // 指定某一时间/固定时间 加载下一个
        mHandler.postDelayed(nextAd, TIME_OUT);
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
        super.onAdClicked(view, entity);
        if (impressedListener != null) {
            // 可获取 NetworkFirmId(int) AdSourceId(String)
            Double publisherRevenue = entity.getPublisherRevenue();
            impressedListener.onAdClicked(entity.getNetworkFirmId(), entity.getAdsourceId()
                    , publisherRevenue == null ? 0 : publisherRevenue, type);
        }
    }

    @Override
    public void makeAdRequest() {
        super.makeAdRequest();
    }

    /**
     * The null check runs again on the UI thread because two calls can both pass this first check
     * before either runnable has run.
     */
    public static void loadExpressNative(String unitId, final NativeImpressedListener listener) {
        if (expressNative != null) {
            return;
        }
        final Activity activity = UnityPlayer.currentActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (expressNative != null) {
                    return;
                }
                expressNative = new ExpressNative(activity, unitId);
                // 事件监听
                expressNative.impressedListener = listener;
                // 加载
                expressNative.makeAdRequest();
            }
        });
    }

    public static void showExpressNative(int position, String type) {
        if (expressNative == null) {
            return;
        }
        final Activity activity = UnityPlayer.currentActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                expressNative.type = type;
                View nativeAdView = expressNative.getNativeAdView();
                int windowWidth = getAdaptWindowWidth(activity);
                // Attached only when detached, so repeated show calls never add the view twice.
                if (nativeAdView.getParent() == null) {
                    int height = (int) (windowWidth * 0.8f);
                    // The measured size replaces the default as soon as either dimension is
                    // positive.
                    if (expressNative.measuredWidth > 0 || expressNative.measuredHeight > 0) {
                        windowWidth = expressNative.measuredWidth;
                        height = expressNative.measuredHeight;
                    }
                    FrameLayout.LayoutParams params =
                            new FrameLayout.LayoutParams(windowWidth, height);
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    activity.addContentView(nativeAdView, params);
                }
            }
        });
    }

    /**
     * Only detaches the view; the instance and its ad are kept, so a later show can reattach
     * without loading again.
     */
    public static void hideExpressNative() {
        if (expressNative == null) {
            return;
        }
        Activity activity = UnityPlayer.currentActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View nativeAdView = expressNative.getNativeAdView();
                ViewParent parent = nativeAdView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(nativeAdView);
                }
            }
        });
    }

    /**
     * True only after a render has stored an express ad, not merely after load was called.
     */
    public static boolean hasExpressNative() {
        return expressNative != null && expressNative.getCustomNativeAd() != null;
    }
}
