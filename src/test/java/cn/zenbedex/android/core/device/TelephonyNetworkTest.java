package cn.zenbedex.android.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.shell.common.HelperJNI;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.ShadowBuild;

// NetworkUtils' separators and the permission it checks decode to "" (blank literals).
@RunWith(RobolectricTestRunner.class)
public class TelephonyNetworkTest {

    private Application app;
    private TelephonyManager tm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Test
    public void singleSimInfoHoldsEachValueUnderItsKey() throws Exception {
        Map info = TelephonyInfo.collectTelephonyInfo(app, tm);
        assertEquals(7, info.size());
        assertEquals("1", info.get("phoneType"));
        assertEquals("", info.get("output"));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(tm).setSubscriberId("460011234");
        CellInfo gsm = CellInfoGsmBuilder.newBuilder()
                .setCellIdentity(CellIdentityGsmBuilder.newBuilder().setMnc("01").setLac(7).setCid(9).setArfcn(300).setBsic(5).build())
                .build();
        shadowOf(tm).setAllCellInfo(Arrays.asList(gsm));
        info = TelephonyInfo.collectTelephonyInfo(app, tm);
        assertEquals("460011234", info.get("subscriberId"));
        JSONObject cell = new JSONArray((String) info.get("output")).getJSONObject(0);
        assertEquals(7, cell.getInt("total"));
        assertEquals(9, cell.getInt("size"));
    }

    @Test
    public void simSerialFallsBackToTheTelephonyManager() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(tm).setSimSerialNumber("8986001");
        assertEquals("8986001", TelephonyInfo.getSimSerialCombined(app, tm));
    }

    // a dual-SIM telephony class: its per-SIM getters take the SIM's id
    public static class DualSim extends TelephonyManager {
        public DualSim(Context context) { super(context); }
        public String subscriberId(int subId) { return "46000" + subId; }
        public String simSerialNum(int subId) { return "8986" + subId; }
    }

    @Test
    public void perSimValuesComeFromTheDualSimClass() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        DualSim sims = new DualSim(app);
        assertEquals("460000460001", TelephonyInfo.collectViaReflection(app, tm, sims, DualSim.class).get("subscriberId"));
    }

    @Test
    public void simSerialOfTheFirstSimComesFromItsGetter() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("89860", TelephonyInfo.getSimSerialCombined(app, new DualSim(app)));
    }

    @Test
    public void dnsServersComeFromTheActiveNetworkWithPermission() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        assertEquals("", NetworkUtils.getDnsServers(app, cm, wm));
        LinkProperties props = new LinkProperties();
        props.setDnsServers(Arrays.asList(InetAddress.getByName("10.0.0.1"), InetAddress.getByName("10.0.0.2")));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), props);
        shadowOf(app).grantPermissions("");
        assertEquals("10.0.0.110.0.0.2", NetworkUtils.getDnsServers(app, cm, wm));
    }

    @Test
    public void interfaceInfoNeedsThePermission() throws Exception {
        assertTrue(NetworkUtils.getNetworkInterfaceInfo(app, DeviceInfo.INTERFACE_NAMES).isEmpty());
        shadowOf(app).grantPermissions("");
        StringBuilder names = new StringBuilder();
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            names.append(names.length() > 0 ? ", " : "").append(nif.getName());
        }
        assertEquals(names.toString(), NetworkUtils.getNetworkInterfaceInfo(app, DeviceInfo.INTERFACE_NAMES).get(DeviceInfo.INTERFACE_NAMES));
        // no address matches the blank pattern
        assertEquals("", NetworkUtils.getNetworkInterfaceInfo(app, DeviceInfo.IP_ADDRESSES).get(DeviceInfo.IP_ADDRESSES));
    }

    @Test
    public void appVersionSignatureAndBaseband() throws Exception {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "2.1";
        assertEquals(app.getPackageName() + "2.1", NetworkUtils.getAppVersionInfo(app));
        assertEquals("", NetworkUtils.getPackageSignatureMd5(app));
        info.signatures = new Signature[]{new Signature("0102")};
        assertEquals(HelperJNI.simplemd5(new byte[]{1, 2}), NetworkUtils.getPackageSignatureMd5(app));
        assertEquals("", NetworkUtils.getBasebandVersion());
        // split on a blank separator: one character per "server"
        ShadowBuild.setRadioVersion("MPSS");
        assertEquals("MP", NetworkUtils.getBasebandVersion());
        ShadowBuild.setRadioVersion("AA");
        assertEquals("A", NetworkUtils.getBasebandVersion());
    }

    @Test
    public void detectorsFindNothingOnACleanHost() {
        assertEquals(0, NetworkUtils.getInstalledPackageFlags(app));
        assertEquals(0, NetworkUtils.getStackTraceFlags());
        assertEquals(0, NetworkUtils.getProcessFileFlags());
        assertEquals(0, NetworkUtils.detectInjectedDexPath());
        assertEquals("", NetworkUtils.getFileListMd5());
        assertEquals("", NetworkUtils.getMacByHost("127.0.0.1"));
        assertEquals("", NetworkUtils.getDeviceId(app));
        PackageInfo blank = new PackageInfo();
        blank.packageName = "";
        shadowOf(app.getPackageManager()).installPackage(blank);
        assertEquals(1 | 1 << 8, NetworkUtils.getInstalledPackageFlags(app));
    }
}
