package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.anythink.core.c.d;
import com.anythink.core.c.e;
import com.anythink.core.common.d.ac;
import com.anythink.nativead.api.ExpressNative;
import com.belvonix.common.GAIDClient;
import com.belvonix.common.unity.UnityPlayerActivity;
import com.belvonix.common.unity.Utils;
import com.google.android.gms.ads.identifier.internal.AdvertisingIdService;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.contentalliance.detail.video.DetailVideoView;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.splashscreen.playback.SplashPlayModule;

import cn.zenbedex.android.core.crypto.Decryptor;
import cn.zenbedex.android.core.device.DeviceId;
import cn.zenbedex.android.core.device.DeviceIdManager;
import cn.zenbedex.android.core.device.DeviceIdStore;
import cn.zenbedex.android.report.ReportManager;
import cn.zenbedex.android.shell.FMAgent;
import server.ProfileServer;
import vendor.identifier.DeviceIdService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The program's start: Robolectric is the host; this does the host's part and the calls the game's scripts make. */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        System.out.println("activity started: " + !activity.isFinishing());

        Utils.contactUs("support@example.com", "Hello");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("contactUs: " + chooser.getCharSequenceExtra(Intent.EXTRA_TITLE) + ": " + mail.getAction() + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Utils.vibrate(100, 50);
        System.out.println("statusBarHeight: " + Utils.getStatusBarHeight());
        System.out.println("androidId: " + Utils.getAndroidId());
        System.out.println("imei: " + Utils.getImei());
        System.out.println("deviceMac: " + Utils.getDeviceMac());
        System.out.println("macFromHardware: " + Utils.getMacFromHardware());
        System.out.println("userAgent: " + Utils.getUserAgent());

        Intent gaid = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(gaid,
                new ComponentName("com.google.android.gms", "AdvertisingIdService"),
                new AdvertisingIdService("38400000-8cf0-11bd-b23e-10b96e40000d", false));
        System.out.println("advertisingId: " + offMain(() -> GAIDClient.getAdvertisingTrackingId(app)));
        System.out.println("limitedAdTracking: " + offMain(() -> GAIDClient.isLimitedAdTracking(app)));

        AdTemplate splashAd = new AdTemplate();
        AdInfo splashInfo = new AdInfo();
        splashInfo.videoUrl = splashAd.photoInfo.videoUrl = "http://127.0.0.1/splash.mp4";
        splashInfo.videoDuration = 5000;
        splashAd.adInfoList.add(splashInfo);
        com.kwad.sdk.core.diskcache.a.a.a().a(app.getCacheDir());
        Activity splash = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        DetailVideoView videoView = new DetailVideoView(splash);
        splash.setContentView(videoView);
        SplashPlayModule splashModule = new SplashPlayModule(splashAd, videoView, new KsVideoPlayConfig(true));
        Object[] player = new Object[1];
        splashModule.addPlayerListener(p -> player[0] = p);
        splashModule.play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        System.out.println("splash played: " + player[0]);
        splashModule.pausePlayback();
        System.out.println("splash paused: " + player[0]);
        splashModule.resumePlayback();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("splash resumed: " + player[0]);
        splashModule.release();
        System.out.println("splash released: " + player[0]);

        // The ad server's part: the placement's strategy with one unit group (network 8, eCPM 2500, one ad a request).
        e.a(app).a("native-unit", new d(0, 0, new ac(8, "source-1", 2500.0, 1)));
        ExpressNative.loadExpressNative("native-unit", null);
        System.out.println("loadExpressNative -> hasExpressNative: " + ExpressNative.hasExpressNative());
        ExpressNative.showExpressNative(1, "bottom");
        System.out.println("showExpressNative -> hasExpressNative: " + ExpressNative.hasExpressNative());
        ExpressNative.hideExpressNative();
        System.out.println("hideExpressNative -> hasExpressNative: " + ExpressNative.hasExpressNative());

        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setClassName("", ""),
                new ComponentName("", ""), new DeviceIdService("aidl.device.identifier.binder.DeviceIdInterface", false,
                "oaid-0001", app.getPackageName(), "vaid-0001", "aaid-0001"));
        ReportManager.getInstance().start(app);
        JSONObject ids = null;
        for (int i = 0; i < 200 && (ids == null || ids.length() == 0); i++, Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (ReportManager.class) {
                ids = ReportManager.getInstance().getQueue().toJson();
            }
        }
        System.out.println("identifiers: " + ids);

        // The risk SDK reaches the stand-in profile server through its apiDomain and callbackUrl options.
        ProfileServer server = new ProfileServer("{\"interval\":30}");
        BlockingQueue<String> blackbox = new LinkedBlockingQueue<>();
        FMAgent.mfmCallBack = blackbox::add;
        Map<String, Object> options = new HashMap<>();
        options.put("merchantKey", "example");
        options.put("isSensorEnable", true);
        options.put("apiDomain", server.url());
        options.put("callbackUrl", server.url() + "/profile");
        // The device's part: a gravity sensor that keeps sending, and a GSM cell the SDK may read.
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        shadowOf(sensors).addSensor(gravity);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setAllCellInfo(Arrays.asList(
                CellInfoGsmBuilder.newBuilder().setCellIdentity(CellIdentityGsmBuilder.newBuilder().setMnc("01").setLac(7).setCid(9).build()).build()));
        FMAgent.initWithOptions(app, FMAgent.ENV_SANDBOX, options);
        String box;
        while ((box = blackbox.poll(5, TimeUnit.MILLISECONDS)) == null) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gravity)
                    .setValues(new float[] {0f, 0f, 9.8f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("fmStatus: " + FMAgent.mStatus);
        System.out.println("blackbox: " + new String(Base64.decode(box, Base64.DEFAULT), "UTF-8"));
        SharedPreferences prefs = app.getSharedPreferences("", Context.MODE_PRIVATE);
        for (int i = 0; i < 200 && (server.events.size() < 2 || prefs.getString("config", null) == null); i++) {
            Thread.sleep(10);
        }
        System.out.println("server: " + server.profiles.size() + " profile(s), events " + server.events);
        JSONObject profile = new JSONObject(new String(server.profiles.get(0), "UTF-8"));
        for (String alias : new String[] {"T0", "T32", "T33", "T39", "T52"}) {
            System.out.println("profile " + alias + ": " + profile.getJSONObject(alias).get("value"));
        }
        System.out.println("stored config: " + prefs.getString("config", null));
        server.stop();
        FMAgent.initWithOptions(app, FMAgent.ENV_SANDBOX, options);
        box = offMain(() -> blackbox.poll(60, TimeUnit.SECONDS));
        System.out.println("fmStatus with no server: " + FMAgent.mStatus);
        System.out.println("blackbox with no server: " + new String(Base64.decode(box, Base64.DEFAULT), "UTF-8"));

        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        byte[] sealed = Decryptor.encrypt("example".getBytes("UTF-8"), key);
        System.out.println("crypto: " + new String(sealed, "UTF-8") + " -> " + new String(Decryptor.decrypt(sealed, key), "UTF-8"));
        String deviceCode = DeviceIdManager.generateId(app);
        Thread.sleep(500); // a worker stores the id's copies
        System.out.println("device code: " + deviceCode + ", same on the next call: " + deviceCode.equals(DeviceIdManager.generateId(app)));
        DeviceIdStore.getInstance().init(app, "seed");
        System.out.println("DeviceIdStore id: " + DeviceIdStore.getInstance().getDeviceId() + ", DeviceId: \"" + DeviceId.getDeviceId(app) + "\"");
    }

    /** Runs a call that blocks on a service connection on another thread while the main looper runs. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return task.get();
    }
}
