package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;
import android.text.TextUtils;

final class SessionIdSupplier implements Provider {

    private static SessionIdSupplier instance = new SessionIdSupplier();
    private static String sessionId;

    private Context context;

    static SessionIdSupplier withSessionId(String sessionId) {

        SessionIdSupplier.sessionId = sessionId;
        return instance;
    }

    private SessionIdSupplier() {
    }

    public static SessionIdSupplier create(Context context) {
        return new SessionIdSupplier(context);
    }

    private SessionIdSupplier(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        if (TextUtils.isEmpty(sessionId)) {
            return DeviceCollector.getDeviceIdentifier(context);
        } else {
            return sessionId;
        }
    }
}
