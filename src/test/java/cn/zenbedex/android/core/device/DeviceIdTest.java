package cn.zenbedex.android.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import cn.zenbedex.android.core.O0o0o0o0o;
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

// The store names and keys of these classes decode to "" (blank literals), so "" is what the tests use.
@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("", 0).edit().clear().commit();
        O0o0o0o0o.o0OOO0ooo0o = null;
        ReflectionHelpers.setField(DeviceIdStore.getInstance(), "uuid", null);
    }

    @Test
    public void generateIdMakesANewSessionIdWhenNoCopyDecrypts() {
        String first = DeviceIdManager.generateId(context);
        UUID.fromString(first);
        assertEquals(first, O0o0o0o0o.o0o0oo);
        // no copy stored: the three "missing" bits
        assertEquals(14, DeviceIdManager.getErrorFlags());
        // a stored copy is read, but its encryption (blank charset) fails: bit 16 << part, and a new id again
        PrefsHelper.saveString(context, "", "stored");
        String second = DeviceIdManager.generateId(context);
        assertNotEquals(first, second);
        assertEquals((1 << 2) | (1 << 3) | (16 << 1), DeviceIdManager.getErrorFlags());
        assertNull(DeviceIdManager.decryptPart(1, "stored"));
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
    public void externalIdIsKeptInAHiddenFileOfTheFolder() {
        DeviceIdManager.saveExternalId(context, "id-1");
        String dir = context.getExternalFilesDir(null).getAbsolutePath();
        assertEquals("id-1", HelperJNI.tdread(dir, 10, 1));
        assertTrue(new File(dir, ".zd10_1").isHidden());
        assertNull(HelperJNI.tdread(dir, 10, 2));
    }

    @Test
    public void getDeviceIdFailsOnTheBlankPrefixes() {
        // every source strips an 8-character prefix that decodes to "": substring(8) of ""
        try {
            DeviceId.getDeviceId(context);
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void deviceIdStoreJoinsSeedAndStoredUuid() {
        DeviceIdStore store = DeviceIdStore.getInstance();
        store.init(context, "seed");
        String id = store.getDeviceId();
        assertTrue(id.startsWith("seed"));
        UUID.fromString(id.substring(4));
        store.init(context, "other");
        assertEquals("other" + id.substring(4), store.getDeviceId());
        // uuid and time share the key "": the time overwrote the uuid, so a fresh start can't read it back
        ReflectionHelpers.setField(store, "uuid", null);
        try {
            store.init(context, "seed");
            fail();
        } catch (ClassCastException expected) {
        }
        // and a stored uuid's age (the seven-day rule) is read as a long from the key that holds the uuid
        context.getSharedPreferences("", 0).edit().putString("", "old").commit();
        try {
            store.init(context, "seed");
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
