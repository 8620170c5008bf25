package com.anythink.nativead.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.c.d;
import com.anythink.core.c.e;
import com.anythink.core.common.d.ac;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.belvonix.common.unity.UnityPlayerActivity;
import com.belvonix.sdk.nativead.R;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpressNativeTest {

    private final List<String> events = new ArrayList<>();
    private final NativeImpressedListener listener = new NativeImpressedListener() {
        @Override
        public void onClosed() {
            events.add("closed");
        }

        @Override
        public void onAdImpressed(int networkFirmId, String adsourceId, double amount, String type) {
            events.add("impressed " + networkFirmId + " " + adsourceId + " " + amount + " " + type);
        }

        @Override
        public void onAdClicked(int networkFirmId, String adsourceId, double amount, String type) {
            events.add("clicked " + networkFirmId + " " + adsourceId + " " + amount + " " + type);
        }
    };
    private UnityPlayerActivity activity;
    private ViewGroup content;

    @Before
    @After
    public void reset() throws Exception {
        field("expressNative").set(null, null);
        UnityPlayer.currentActivity = null;
    }

    private static Field field(String name) throws Exception {
        Field field = ExpressNative.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private void launch() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void loadShowClickReloadHideAndClose() throws Exception {
        launch();
        e.a(activity).a("unit-a", new d(0, 0, new ac(8, "source-a", 2500.0, 1)));
        ExpressNative.loadExpressNative("unit-a", listener);
        assertTrue(ExpressNative.hasExpressNative());

        ExpressNative.showExpressNative(1, "bottom");
        ExpressNative.showExpressNative(1, "bottom");
        assertEquals(2, content.getChildCount());
        View adView = content.getChildAt(1);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) adView.getLayoutParams()).gravity);
        assertEquals(List.of("impressed 8 source-a 2.5 bottom"), events);
        View media = adView.findViewById(R.id.express_native_ad_media);
        media.performClick();
        assertEquals("clicked 8 source-a 2.5 bottom", events.get(1));

        idle(14);
        assertSame(media, adView.findViewById(R.id.express_native_ad_media));
        idle(1);
        assertNotSame(media, adView.findViewById(R.id.express_native_ad_media));
        assertEquals("impressed 8 source-a 2.5 bottom", events.get(2));

        ExpressNative.hideExpressNative();
        assertNull(adView.getParent());
        assertTrue(ExpressNative.hasExpressNative());
        ExpressNative.showExpressNative(1, "bottom");
        ((ExpressNative) field("expressNative").get(null)).getCustomNativeAd().notifyAdDislikeClick();
        assertNull(adView.getParent());
        assertEquals("closed", events.get(events.size() - 1));
    }

    @Test
    public void failedAndUnreadyLoadsRetryAfterEightSeconds() throws Exception {
        launch();
        ExpressNative.loadExpressNative("unit-b", listener);
        assertFalse(ExpressNative.hasExpressNative());
        e.a(activity).a("unit-b", new d(0, 0, new ac(66, "source-b", null, 1)));
        idle(8);
        assertTrue(ExpressNative.hasExpressNative());

        ExpressNative expressNative = (ExpressNative) field("expressNative").get(null);
        CustomNativeAd first = expressNative.getCustomNativeAd();
        expressNative.onNativeAdLoaded();
        assertFalse(expressNative.isAdReady());
        idle(8);
        assertTrue(expressNative.isAdReady());
        assertNotSame(first, expressNative.getCustomNativeAd());

        ExpressNative.showExpressNative(0, "feed");
        assertEquals(List.of("impressed 66 source-b 0.0 feed"), events);
    }

    @Test
    public void renderReplacesMediaAndLayoutSizesAdView() {
        launch();
        ExpressNative expressNative = new ExpressNative(activity, "unit-c");
        ViewGroup adView = expressNative.getNativeAdView();
        adView.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
        View first = new View(activity);
        expressNative.renderAdView(null, new CustomNativeAd(null, first));
        View second = new View(activity);
        expressNative.renderAdView(null, new CustomNativeAd(null, second));
        assertEquals(1, adView.getChildCount());
        assertSame(second, adView.findViewById(R.id.express_native_ad_media));

        second.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        expressNative.onGlobalLayout();
        assertEquals(300, adView.getLayoutParams().width);
        assertEquals(233, adView.getLayoutParams().height);
    }

    @Test
    public void roundAdViewClipsToCornersOfEightDp() {
        launch();
        ATNativeRoundAdView adView = new ATNativeRoundAdView(activity);
        adView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        adView.layout(0, 0, 100, 100);
        final Path[] clip = new Path[1];
        adView.draw(new Canvas() {
            @Override
            public boolean clipPath(Path path) {
                clip[0] = path;
                return super.clipPath(path);
            }
        });
        float[] points = clip[0].approximate(0.1f);
        float topLeft = 100;
        for (int n = 0; n < points.length; n += 3) {
            if (points[n + 2] == 0) {
                topLeft = Math.min(topLeft, points[n + 1]);
            }
        }
        assertEquals(8 * activity.getResources().getDisplayMetrics().density, topLeft, 0.5f);
    }
}
