package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.belvonix.common.GAIDClient;
import com.belvonix.common.unity.UnityPlayerActivity;
import com.belvonix.common.unity.Utils;
import com.google.android.gms.ads.identifier.internal.AdvertisingIdService;

import cn.zenbedex.android.report.ReportManager;
import cn.zenbedex.android.shell.FMAgent;
import vendor.identifier.DeviceIdService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Intent mail = shadowOf(activity).getNextStartedActivity();
        System.out.println("contactUs: " + mail.getAction() + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT));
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

        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setClassName("", ""),
                new ComponentName("", ""), new DeviceIdService("oaid-0001", app.getPackageName(), "vaid-0001", "aaid-0001"));
        ReportManager.getInstance().start(app);
        JSONObject ids = null;
        for (int i = 0; i < 200 && (ids == null || ids.length() == 0); i++, Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (ReportManager.class) {
                ids = ReportManager.getInstance().getQueue().toJson();
            }
        }
        System.out.println("identifiers: " + ids);

        BlockingQueue<String> blackbox = new LinkedBlockingQueue<>();
        FMAgent.mfmCallBack = blackbox::add;
        Map<String, Object> options = new HashMap<>();
        options.put("merchantKey", "example");
        options.put("isSensorEnable", true);
        FMAgent.initWithOptions(app, FMAgent.ENV_SANDBOX, options);
        String box = offMain(() -> blackbox.poll(60, TimeUnit.SECONDS));
        System.out.println("fmStatus: " + FMAgent.mStatus);
        System.out.println("blackbox: " + box);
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
