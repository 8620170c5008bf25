package cn.zenbedex.android.core.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.core.RootConfig;

import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowBuild;

// The package names, paths and permissions these checks look for decode to "" (blank literals).
@RunWith(RobolectricTestRunner.class)
public class RiskChecksTest {

    private Application app;
    private PackageManager pm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        pm = app.getPackageManager();
        RootConfig.packageCheckEnabled = true;
    }

    private void installBlankPackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = "";
        shadowOf(pm).installPackage(info);
    }

    @Test
    public void environmentReportsPrefixedPackagesAndTheFdLinkCheck() throws Exception {
        List<PackageInfo> installed = pm.getInstalledPackages(0);
        JSONArray found = new JSONArray(EnvironmentCollector.getInstance().collectEnvironment(app));
        // every name starts with the blank prefix: the last one is reported; the fd check can't open a file named ""
        assertEquals(2, found.length());
        assertEquals(installed.get(installed.size() - 1).packageName, found.getJSONObject(0).getString(""));
        assertTrue(found.getJSONObject(1).getString("").contains(app.getApplicationInfo().dataDir));
        RootConfig.packageCheckEnabled = false;
        assertEquals(1, new JSONArray(EnvironmentCollector.getInstance().collectEnvironment(app)).length());
        RootConfig.packageCheckEnabled = true;
        installBlankPackage();
        assertEquals(1, new JSONArray(EnvironmentCollector.getInstance().collectEnvironment(app)).length());
    }

    @Test
    public void rootEvidenceNeedsTheStorageStateAndPermission() {
        assertEquals("{}", RootEvidenceCollector.collectRootEvidence(app));
        ShadowEnvironment.setExternalStorageState("");
        shadowOf(app).grantPermissions("");
        // the su file under external storage is the storage folder itself, so it "exists"
        assertEquals("{\"\":{\"\":{\"\":1}}}", RootEvidenceCollector.collectRootEvidence(app));
    }

    @Test
    public void packageChecksFindTheListedPackages() {
        assertFalse(RiskAppDetector.hasSuspiciousPackages(pm));
        assertEquals("[]", PackageChecker.getInstance().toJsonIndices(pm));
        assertTrue(SuspiciousPackageChecker.isSuspiciousPackage(pm, "com.any"));
        assertFalse(SuspiciousPackageChecker.isSuspiciousPackage(pm, ""));
        installBlankPackage();
        assertTrue(RiskAppDetector.hasSuspiciousPackages(pm));
        assertEquals("[0,1,2,3,4,5,6,7,8,9,10,11]", PackageChecker.getInstance().toJsonIndices(pm));
        assertTrue(SuspiciousPackageChecker.isSuspiciousPackage(pm, ""));
    }

    @Test
    public void emulatorIsTheBuildNamedByTheBlankName() {
        assertFalse(EmulatorCheck.isEmulator());
        ShadowBuild.setDevice("");
        assertTrue(EmulatorCheck.isEmulator());
    }
}
