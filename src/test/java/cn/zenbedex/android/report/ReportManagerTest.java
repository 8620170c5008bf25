package cn.zenbedex.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import cn.zenbedex.android.service.InfoCollector;
import cn.zenbedex.android.service.InfoSource;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import vendor.identifier.DeviceIdService;

@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A reader answering fixed values; isAvailable throws when built with a message. */
    static InfoSource source(String primaryId, String tokenId, String extraInfo, String failure) {
        return new InfoCollector(null, null) {
            public String getTokenId() { return tokenId; }
            public String getPrimaryId() { return primaryId; }
            public String getSecondaryId() { return null; }
            public String getExtraInfo() { return extraInfo; }
            public boolean isAvailable() {
                if (failure != null) throw new IllegalStateException(failure);
                return primaryId != null || tokenId != null;
            }
            public void bind() { }
        };
    }

    private static List items(ReportQueue queue) throws Exception {
        Field items = ReportQueue.class.getDeclaredField("items");
        items.setAccessible(true);
        return (List) items.get(queue);
    }

    @Test
    public void startQueuesTheIdsOfTheBoundService() throws Exception {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setClassName("", ""),
                new ComponentName("", ""), new DeviceIdService("aidl.device.identifier.binder.DeviceIdInterface", false,
                "oaid-1", app.getPackageName(), "vaid-1", "aaid-1"));
        ReportManager.getInstance().start(app);
        JSONObject json = null;
        for (int i = 0; i < 400 && (json == null || json.length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
            synchronized (ReportManager.class) {
                json = ReportManager.getInstance().getQueue().toJson();
            }
        }
        ReportItem item = (ReportItem) items(ReportManager.getInstance().getQueue()).get(0);
        assertEquals("PRIMARYSERVICEBINDER", item.kind);
        assertEquals("oaid-1 vaid-1 aaid-1", item.sourceId + " " + item.payload + " " + item.sessionId);
        // Every JSON key is a blank literal, so the last put (the time since start) is all it holds.
        assertEquals(1, json.length());
        assertEquals(item.timestamp, json.getLong(""));
        assertTrue(item.timestamp >= 0 && item.timestamp < 10000);
    }

    @Test
    public void queuePicksTheBestItem() {
        ReportQueue queue = new ReportQueue();
        assertNull(queue.toJson());
        queue.add(ReportItem.ofCollector(source(null, null, null, null), 1));
        assertNull(ReportItem.ofCollector(source(null, null, null, null), 1).toJson());
        assertNull(queue.toJson());
        queue.add(ReportItem.ofText("trace", 2));
        assertEquals(0, queue.toJson().length());
        queue.add(ReportItem.ofCollector(source(null, null, "extra", null), 3));
        queue.add(ReportItem.ofCollector(source(null, null, "later extra", null), 4));
        assertEquals(3, queue.toJson().optLong(""));
        queue.add(ReportItem.ofCollector(source("oaid", null, null, null), 5));
        queue.add(ReportItem.ofCollector(source(null, "vaid", "extra", null), 6));
        assertEquals(5, queue.toJson().optLong(""));
    }

    @Test
    public void reportQueuesAvailableReadersAndTheTraceOfAThrow() throws Exception {
        ReportManager manager = ReportManager.getInstance();
        Field queue = ReportManager.class.getDeclaredField("queue");
        queue.setAccessible(true);
        queue.set(manager, new ReportQueue());
        manager.report(source(null, null, null, null));
        assertNull(manager.getQueue().toJson());
        manager.report(source(null, null, null, "no id service"));
        List items = items(manager.getQueue());
        assertEquals(1, items.size());
        ReportItem item = (ReportItem) items.get(0);
        assertTrue(item.extra.startsWith("java.lang.IllegalStateException: no id service\n\tat "));
        assertNull(item.sourceId);
        assertEquals(0, manager.getQueue().toJson().length());
    }
}
