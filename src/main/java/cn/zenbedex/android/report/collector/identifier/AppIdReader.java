package cn.zenbedex.android.report.collector.identifier;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zenbedex.android.service.ConnectCallback;
import cn.zenbedex.android.service.InfoCollector;

/** Reads the ids the identity app's provider answers to calls. */
public class AppIdReader extends InfoCollector {
    private static final String PROVIDER_URI = "content://cn.nubia.identity/identity";

    public AppIdReader(Context context, ConnectCallback callback) {
        super(context, callback);
    }

    private String callValue(String method, String arg) {
        try {
            Bundle bundle = this.context.getContentResolver().call(Uri.parse(PROVIDER_URI), method, arg, null);
            if (bundle == null) {
                return null;
            }
            if (bundle.getInt("code", -1) == 0) {
                return bundle.getString("id");
            }
            addLog(method + ": " + bundle.getString("message"));
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    @Override
    public String getPrimaryId() {
        return callValue("getOAID", null);
    }

    @Override
    public String getTokenId() {
        return callValue("getVAID", this.context.getPackageName());
    }

    @Override
    public String getSecondaryId() {
        return callValue("getAAID", this.context.getPackageName());
    }

    @Override
    public boolean isAvailable() {
        return !TextUtils.isEmpty(this.getPrimaryId());
    }

    @Override
    public void bind() {
        this.callback.onConnected(this);
    }
}
