package cn.zenbedex.android.report.collector.identifier;

import android.content.Context;
import android.content.Intent;

import cn.zenbedex.android.identifier.service.IdentifierServiceBinder;
import cn.zenbedex.android.service.ConnectCallback;

/** Reads the OAID from the phone maker's open device id service. */
public class ExtraIdReader extends IdentifierServiceBinder {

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
    public String getExtraInfo() {
        return null;
    }
}
