package cn.zenbedex.android.core.device;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.core.network.ReportEncoder;
import cn.zenbedex.android.core.strings.DefaultConfig;
import cn.zenbedex.android.core.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// Posts the SDK's init and collect events once a profile went up.
public class EventReporter {

    private static final EventReporter instance = new EventReporter();
    // the URL the events go to; the custom URL unless set
    public String url = null;
    private String buuid = null;

    private EventReporter() { }

    public static EventReporter getInstance() {
        return instance;
    }

    public void setBuuid(String buuid) {
        this.buuid = buuid;
    }

    public void report(Context context) {
        if (url == null) {
            url = DefaultConfig.customUrl;
        }
        Thread thread = new Thread(new CollectTask(this, context));
        thread.setName("EventReporter");
        thread.start();
    }

    static String reportInit(Context context, String url) throws Exception {
        return post(context, url, "init");
    }

    static String reportCollect(Context context, String url) throws Exception {
        return post(context, url, "collect");
    }

    private static String post(Context context, String url, String event) throws Exception {
        if (TextUtils.isEmpty(url)) return null;
        Map args = new HashMap();
        args.put("event", event);
        args.put("buuid", instance.buuid);
        JSONObject body = new JSONObject();
        body.put("event", event);
        body.put("partner", DefaultConfig.partnerCode);
        body.put("sdkVersion", StringDecoder.sdkVersion);
        body.put("app", NetworkUtils.getAppVersionInfo(context));
        body.put("time", System.currentTimeMillis());
        return ReportEncoder.postForm(url, args, body.toString().getBytes("UTF-8"), 0);
    }
}
