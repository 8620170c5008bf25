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
        assertEquals("PRIMARYSERVICEBINDER", json.getString("kind"));
        assertEquals("oaid-1 vaid-1 aaid-1", json.getString("sourceId") + " " + json.getString("payload") + " " + json.getString("sessionId"));
        assertTrue(json.getLong("timestamp") >= 0 && json.getLong("timestamp") < 10000);
    }

    @Test
    public void queuePicksTheBestItem() throws Exception {
        ReportQueue queue = new ReportQueue();
        assertNull(queue.toJson());
        queue.add(ReportItem.ofCollector(source(null, null, null, null), 1));
        assertNull(ReportItem.ofCollector(source(null, null, null, null), 1).toJson());
        assertNull(queue.toJson());
        queue.add(ReportItem.ofText("trace", 2));
        assertEquals(0, queue.toJson().length());
        queue.add(ReportItem.ofCollector(source(null, null, "extra", null), 3));
        queue.add(ReportItem.ofCollector(source(null, null, "later extra", null), 4));
        assertEquals("extra", queue.toJson().getString("errorMessage"));
        queue.add(ReportItem.ofCollector(source("oaid", null, null, null), 5));
        queue.add(ReportItem.ofCollector(source(null, "vaid", "extra", null), 6));
        assertEquals("oaid", queue.toJson().getString("sourceId"));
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
        assertTrue(item.log.startsWith("java.lang.IllegalStateException: no id service\n\tat "));
        assertNull(item.primaryId);
        assertEquals(0, manager.getQueue().toJson().length());
    }
}
