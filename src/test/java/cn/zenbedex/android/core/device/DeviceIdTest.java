package cn.zenbedex.android.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.ContextWrapper;

import org.robolectric.RuntimeEnvironment;

import cn.zenbedex.android.core.device2.PrefsHelper;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.File;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setField(DeviceIdStore.getInstance(), "uuid", null);
    }

    @Test
    public void generateIdGivesBackTheIdItsCopiesHold() throws Exception {
        String id = DeviceIdManager.generateId(context);
        // no copy yet: the three "missing" bits; a worker stores the uuid behind the id in prefs, file and external file
        assertEquals(14, DeviceIdManager.getErrorFlags());
        String dir = context.getExternalFilesDir(null).getAbsolutePath();
        for (int i = 0; i < 500 && HelperJNI.tdread(dir, 10, 1) == null; i++) {
            Thread.sleep(10);
        }
        UUID.fromString(HelperJNI.tdread(dir, 10, 1));
        assertEquals(HelperJNI.tdread(dir, 10, 1), PrefsHelper.readDefault(context, "deviceId", ""));
        // the prefs copy removed: the other two still give the id, and the worker puts the prefs copy back
        PrefsHelper.saveString(context, "deviceId", "");
        assertEquals(id, DeviceIdManager.generateId(context));
        assertEquals(1 << 1, DeviceIdManager.getErrorFlags());
        for (int i = 0; i < 500 && "".equals(PrefsHelper.readDefault(context, "deviceId", "")); i++) {
            Thread.sleep(10);
        }
        assertEquals(id, DeviceIdManager.generateId(context));
    }

    @Test
    public void generateIdWithoutExternalStorage() {
        Context noExternal = new ContextWrapper(context) {
            @Override
            public File getExternalFilesDir(String type) {
                return null;
            }
        };
        DeviceIdManager.generateId(noExternal);
        assertEquals(1 << 3, DeviceIdManager.getErrorFlags() & 1 << 3);
    }

    @Test
    public void mostFrequentIdComesFirst() {
        DeviceIdManager.idCounts = new HashMap();
        DeviceIdManager.idCounts.put("a", 1);
        DeviceIdManager.idCounts.put("b", 3);
        DeviceIdManager.idCounts.put("c", 2);
        TreeMap ordered = new TreeMap(new FrequencyComparator());
        ordered.putAll(DeviceIdManager.idCounts);
        assertEquals("b", ordered.firstKey());
        assertEquals("a", ordered.lastKey());
    }

    @Test
    public void getDeviceIdAnswersEmptyWhenNoSourceDecrypts() {
        // from SDK 24 on no source is decrypted, and the stored remote config is not read back from the fallback prefs
        ConfigManager.store(context, "{\"interval\":30}");
        assertEquals("", DeviceId.getDeviceId(context));
    }

    @Test
    public void deviceIdStoreKeepsItsUuidSevenDays() {
        DeviceIdStore store = DeviceIdStore.getInstance();
        store.init(context, "seed");
        String id = store.getDeviceId();
        // seed, the separator (a blank literal), uuid
        UUID.fromString(id.substring(4));
        // a restart reads the uuid back
        ReflectionHelpers.setField(store, "uuid", null);
        store.init(context, "other");
        assertEquals("other" + id.substring(4), store.getDeviceId());
        // once older than seven days it is replaced
        PrefsHelper.saveLong(context, "created", 0L);
        ReflectionHelpers.setField(store, "uuid", null);
        store.init(context, "seed");
        assertNotEquals(id, store.getDeviceId());
    }
}
