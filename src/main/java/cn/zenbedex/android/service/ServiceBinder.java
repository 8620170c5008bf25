package cn.zenbedex.android.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public abstract class ServiceBinder extends InfoCollector {
    private static final String LOG_TAG = decode2("", 25);
    private ServiceConnection connection;

    public ServiceBinder(Context context, ConnectCallback callback) {
        super(context, callback);
    }

    protected ServiceConnection createConnection() {
        return new BindConnection(this);
    }

    void notifyCallback() {
        if (this.callback != null) {
            this.callback.onConnected(this);
        }

    }

    protected void bindService() {
        Intent intent = this.createIntent();
        this.connection = this.createConnection();
        boolean bound = this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            Log.d(LOG_TAG, decode2("", 22));
            this.notifyCallback();
        }

    }

    protected abstract Intent createIntent();

    protected abstract void onServiceBound(ComponentName name, IBinder binder);

    @Override
    public void bind() {
        this.bindService();
    }

    public static String decode2(String o, int i){
        try {
            int len = o.length() / 2;
            char[] chars = o.toCharArray();
            byte[] bytes = new byte[len];
            for(int j = 0; j < len; j++){
                bytes[j] = (byte) ((("").indexOf(chars[(2 * j)]) << 4) | ("").indexOf(chars[((2 * j) + 1)]));
            }
            byte b = (byte) (i ^ 39);
            bytes[0] = (byte) (bytes[0] ^ 53);
            byte b2 = bytes[0];
            for (int j = 1; j < len; j++){
                byte b3 = b2;
                b2 = bytes[j];
                bytes[j] = (byte) (b3 ^ bytes[j] ^ b);
            }
            return new String(bytes, "");
        } catch(Exception exception){
            exception.printStackTrace();
            return "";
        }
    }
}
