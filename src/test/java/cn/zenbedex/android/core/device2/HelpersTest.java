package cn.zenbedex.android.core.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Separators, the command charset and the store name in these helpers are blank literals; the results show it.
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void stringUtilsJoinWithBlankSeparators() {
        assertEquals("19216814", StringUtils.intToIp(0x0401A8C0));
        assertEquals("2552552550", StringUtils.prefixToMask(24));
        // the zero padding is blank too, and the last character is cut as if it were the separator
        assertEquals("aff", StringUtils.bytesToHex(new byte[]{0x0a, (byte) 0xff, 0x01}));
        assertEquals("", StringUtils.bytesToHex(null));
        assertTrue(StringUtils.isBlank(null));
        assertTrue(StringUtils.isBlank("  "));
        assertFalse(StringUtils.isBlank(" a"));
        assertTrue(StringUtils.allBlank(null, ""));
        assertFalse(StringUtils.allBlank("", "x"));
        assertEquals(Arrays.asList("a", "b", "c"), StringUtils.split(",a,b,,c", ","));
        assertEquals(Arrays.asList("a,b"), StringUtils.split("a,b", null));
        assertTrue(StringUtils.split(",", ",").isEmpty());
        assertTrue(StringUtils.matchesPattern(""));
        assertFalse(StringUtils.matchesPattern("10.0.0.1"));
    }

    @Test
    public void prefsHelperKeepsTypedValues() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.saveString(app, "k", "v");
        PrefsHelper.saveLong(app, "t", 42L);
        PrefsHelper.saveStringTo(app, "other", "k", "w");
        assertEquals("v", PrefsHelper.readDefault(app, "k", ""));
        assertEquals(42L, PrefsHelper.readDefault(app, "t", 0L));
        assertEquals("w", PrefsHelper.readValue(app, "other", "k", ""));
        assertEquals(true, PrefsHelper.readDefault(app, "missing", true));
        assertEquals(7, PrefsHelper.readDefault(app, "missing", 7));
        assertNull(PrefsHelper.readDefault(app, "k", 1.5));
        // the default store's name decodes to ""
        assertEquals("v", app.getSharedPreferences("", 0).getString("k", null));
    }

    @Test
    public void fileHelperReadsTheTextAndTheMatchingLines() throws Exception {
        File file = folder.newFile("status");
        assertEquals("", FileHelper.readFileText(file.getPath()));
        FileWriter writer = new FileWriter(file);
        writer.write("Name: x\nTracerPid: 0\n");
        writer.close();
        assertEquals("Name: x\nTracerPid: 0\n", FileHelper.readFileText(file.getPath()));
        assertNull(FileHelper.readFileText(new File(folder.getRoot(), "none").getPath()));
        assertEquals(Collections.singletonMap("TracerPid", "0"), FileHelper.readMatchingLines(file.getPath(), Arrays.asList("TracerPid"), ":"));
        assertEquals(Collections.singletonMap("Name", "Name: x"), FileHelper.readMatchingLines(file.getPath(), Arrays.asList("Name"), null));
        assertTrue(FileHelper.readMatchingLines(null, Arrays.asList("TracerPid"), ":").isEmpty());
    }

    @Test
    public void runCommandRunsButCannotReadWithTheBlankCharset() {
        assertEquals("", SystemUtils.runCommand(" "));
        assertEquals("", SystemUtils.runCommand("echo hi"));
    }
}
