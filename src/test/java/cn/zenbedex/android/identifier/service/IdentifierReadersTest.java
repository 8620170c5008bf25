package cn.zenbedex.android.identifier.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Looper;

import cn.zenbedex.android.report.collector.identifier.AppIdReader;
import cn.zenbedex.android.report.collector.identifier.ExtraIdReader;
import cn.zenbedex.android.report.collector.identifier.SystemIdReader;
import cn.zenbedex.android.service.InfoSource;
import cn.zenbedex.android.service.ServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import vendor.identifier.ComponentIdService;
import vendor.identifier.DeviceIdService;
import vendor.identifier.IdentityProvider;
import vendor.identifier.OaidService;
import vendor.identifier.OpenIdService;
import vendor.identifier.SystemIdProvider;

@RunWith(RobolectricTestRunner.class)
public class IdentifierReadersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();
    private final List<InfoSource> connected = new ArrayList<>();

    private static String ids(InfoSource source) {
        return source.getPrimaryId() + " " + source.getTokenId() + " " + source.getSecondaryId() + " " + source.isAvailable();
    }

    private <T extends ServiceBinder> T bound(T reader, Intent intent, IBinder service) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("", ""), service);
        reader.bind();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reader, connected.get(connected.size() - 1));
        return reader;
    }

    @Test
    public void packageSignatureClientReadsItsIdsWithTheAppsSignature() {
        Intent intent = new Intent().setComponent(new ComponentName("", "")).setAction("");
        PackageSignatureClient client = bound(new PackageSignatureClient(app, connected::add), intent,
                new OpenIdService(pkg, null, Collections.singletonMap("", "ouid-1")));
        // The app has no signing certificate here, so no digest goes with the (blank) keys.
        assertEquals("ouid-1 ouid-1 ouid-1", client.getPrimaryId() + " " + client.getTokenId() + " " + client.getSecondaryId());
        // With one, the digest's algorithm name is a blank literal: no digest, no id.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).signatures = new Signature[] {new Signature("0102")};
        assertNull(client.getPrimaryId());
    }

    @Test
    public void packageSignatureClientIsAvailableByTheProvidersVersion() {
        PackageSignatureClient client = new PackageSignatureClient(app, null);
        assertFalse(client.isAvailable());
        PackageInfo provider = new PackageInfo();
        provider.packageName = "";
        shadowOf(app.getPackageManager()).installPackage(provider);
        assertFalse(client.isAvailable());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("").setLongVersionCode(1);
        assertTrue(client.isAvailable());
    }

    @Test
    public void readersReadTheIdsTheirServicesGive() {
        assertEquals("oaid-c vaid-c aaid-c true", ids(bound(new ComponentIdServiceConnection(app, connected::add),
                new Intent("").setComponent(new ComponentName("", "")), new ComponentIdService("oaid-c", "vaid-c", "aaid-c"))));
        assertEquals("oaid-s vaid-s aaid-s true", ids(bound(new StaticIdServiceConnection(app, connected::add),
                new Intent().setClassName("", ""), new DeviceIdService("aidl.shared.identifier.SharedIdInterface", true,
                "oaid-s", pkg, "vaid-s", "aaid-s"))));
        assertEquals("oaid-m null null true", ids(bound(new IdentifierServiceBinder(app, connected::add),
                new Intent("").setPackage(""), new OaidService("oaid-m"))));
        assertEquals("oaid-h null null true", ids(bound(new ExtraIdReader(app, connected::add),
                new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid"), new OaidService("oaid-h"))));

        SystemIdReader system = new SystemIdReader(app, connected::add);
        Map<String, String> systemIds = Collections.singletonMap("OAID", "oaid-v");
        ShadowContentResolver.registerProviderInternal("com.vivo.vms.IdProvider", new SystemIdProvider(systemIds));
        assertEquals("oaid-v null null false", ids(system));
        ShadowSystemProperties.override("persist.sys.identifierid.supported", "1");
        assertTrue(system.isAvailable());

        AppIdReader appIds = new AppIdReader(app, connected::add);
        assertEquals("null null null false", ids(appIds));
        ShadowContentResolver.registerProviderInternal("cn.nubia.identity",
                new IdentityProvider(Collections.singletonMap("getVAID:" + pkg, "vaid-n")));
        assertEquals("null vaid-n null false", ids(appIds));
        assertEquals("getOAID: no id for getOAID\ngetAAID: no id for getAAID\ngetOAID: no id for getOAID\n", appIds.getLog());
    }
}
