package cn.zenbedex.android.report.collector.identifier;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Method;

import cn.zenbedex.android.service.ConnectCallback;
import cn.zenbedex.android.service.InfoCollector;

/** Reads the ids the system's id provider offers, when the system property says it is supported. */
public class SystemIdReader extends InfoCollector {
    private static final String PROVIDER_URI = "content://com.vivo.vms.IdProvider/IdentifierId/";
    private static final String SUPPORT_PROPERTY = "persist.sys.identifierid.supported";
    private static final String VALUE_COLUMN = "value";

    public SystemIdReader(Context context, ConnectCallback callback) {
        super(context, callback);
    }

    private String queryValue(String path) {
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(Uri.parse(PROVIDER_URI + path), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(VALUE_COLUMN));
            }
        } catch (Exception e) {
            logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public String getPrimaryId() {
        return queryValue("OAID");
    }

    @Override
    public String getTokenId() {
        return queryValue("VAID_" + this.context.getPackageName());
    }

    @Override
    public String getSecondaryId() {
        return queryValue("AAID_" + this.context.getPackageName());
    }

    @Override
    public boolean isAvailable() {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return "1".equals(get.invoke(null, SUPPORT_PROPERTY, "0"));
        } catch (Exception e) {
            logError(e);
            return false;
        }
    }

    @Override
    public void bind() {
        this.callback.onConnected(this);
    }
}
