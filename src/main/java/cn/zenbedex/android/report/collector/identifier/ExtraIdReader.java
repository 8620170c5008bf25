package cn.zenbedex.android.report.collector.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.zenbedex.android.identifier.service.IdAidlInterface;
import cn.zenbedex.android.identifier.service.IdServiceParams;
import cn.zenbedex.android.service.ConnectCallback;
import cn.zenbedex.android.service.ServiceBinder;

/** Reads the OAID from the phone maker's open device id service. */
public class ExtraIdReader extends ServiceBinder {
    private IdAidlInterface service;

    public ExtraIdReader(Context context, ConnectCallback callback) {
        super(context, callback);
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");
        return intent;
    }

    @Override
    protected void onServiceBound(ComponentName name, IBinder binder) {
        this.service = IdServiceParams.asInterface(binder);
        this.callback.onConnected(this);
    }

    @Override
    public String getPrimaryId() {
        if (this.service == null) {
            return null;
        }
        try {
            return this.service.getOaid();
        } catch (Exception e) {
            logError(e);
            return null;
        }
    }

    @Override
    public String getTokenId() {
        return null;
    }

    @Override
    public String getSecondaryId() {
        return null;
    }

    @Override
    public boolean isAvailable() {
        return !TextUtils.isEmpty(this.getPrimaryId());
    }
}
