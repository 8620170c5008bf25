package com.anythink.nativead.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;
import com.anythink.core.c.d;
import com.anythink.core.c.e;
import com.anythink.core.common.a_2;
import com.anythink.core.common.d.ac;
import com.anythink.core.common.d.b;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativeOpenSetting;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();
    private final ATNativeNetworkListener listener = new ATNativeNetworkListener() {
        @Override
        public void onNativeAdLoaded() {
            results.add("loaded");
        }

        @Override
        public void onNativeAdLoadFail(AdError adError) {
            results.add(adError);
        }
    };

    @Test
    public void loadsAndHandsBackReadyNativeOffers() {
        NativeAdLoader loader = NativeAdLoader.getInstance(context, "loader-a");
        assertSame(loader, NativeAdLoader.getInstance(context, "loader-a"));
        assertNotSame(loader, NativeAdLoader.getInstance(context, "loader-b"));
        e.a(context).a("loader-a", new d(1, 30000L, new ac(8, "source-a", 1.0, 2)));
        loader.loadNativeAd(context, listener);
        assertEquals(List.of("loaded"), results);

        b first = loader.getReadyAd("loader-a");
        assertEquals("loader-a", first.h().getDetail().z);
        assertNotSame(first, loader.getReadyAd("loader-a"));
        assertNull(loader.getReadyAd("loader-a"));

        ATNativeOpenSetting setting = new ATNativeOpenSetting();
        loader.applyOpenSetting(setting, "loader-a");
        assertTrue(setting.isAutoRefresh);
        assertEquals(30000L, setting.autoRefreshTime);
    }

    @Test
    public void failsHandsBackNothingElseAndForgetsListener() {
        NativeAdLoader loader = NativeAdLoader.getInstance(context, "loader-c");
        loader.loadNativeAd(context, listener);
        ac noFill = new ac(8, "source-c", 1.0, 0);
        e.a(context).a("loader-c", new d(0, 0, noFill));
        loader.loadNativeAd(context, listener);
        assertEquals(2, results.size());
        assertTrue(results.get(0) instanceof AdError && results.get(1) instanceof AdError);

        a_2.a().b("loader-c", new b(new ATBaseAdAdapter(noFill) {
        }, new CustomNativeAd(null, new View(context))));
        assertNull(loader.getReadyAd("loader-c"));

        NativeLoadListener loadListener = new NativeLoadListener(context);
        loadListener.listener = listener;
        loadListener.b();
        loadListener.a();
        assertEquals(2, results.size());
    }
}
